/*
 * Maps layout resource ids and view tags to binding classes for twenty layouts. A layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 20, which
 * getDataBinder switches on; the view's tag must then match the string for that layout before the
 * matching binding is built. getLayoutId goes the other way, from tag string to layout id, and
 * convertBrIdToString turns small binding-field numbers into their names. Unknown ids give null or
 * 0, and collectDependencies lists three further mappers.
 */
package com.garraro.dressingtips;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gyhz.klhnqx.R;
import com.garraro.dressingtips.databinding.ActivityArticleSearchBindingImpl;
import com.garraro.dressingtips.databinding.ActivityArticleShowBindingImpl;
import com.garraro.dressingtips.databinding.ActivityCalendarShowBindingImpl;
import com.garraro.dressingtips.databinding.ActivityDiaryBindingImpl;
import com.garraro.dressingtips.databinding.ActivityDressingTypeBindingImpl;
import com.garraro.dressingtips.databinding.ActivityLauncherBindingImpl;
import com.garraro.dressingtips.databinding.ActivityMainBindingImpl;
import com.garraro.dressingtips.databinding.ActivitySearchShowBindingImpl;
import com.garraro.dressingtips.databinding.ActivityStyleMoreBindingImpl;
import com.garraro.dressingtips.databinding.ActivityStyleShowBindingImpl;
import com.garraro.dressingtips.databinding.FraClassifyBindingImpl;
import com.garraro.dressingtips.databinding.FraMain01BindingImpl;
import com.garraro.dressingtips.databinding.FraMain02BindingImpl;
import com.garraro.dressingtips.databinding.FraMain03BindingImpl;
import com.garraro.dressingtips.databinding.FraMainMyBindingImpl;
import com.garraro.dressingtips.databinding.FragmentTodayDressBindingImpl;
import com.garraro.dressingtips.databinding.ItemDiaryFirstBindingImpl;
import com.garraro.dressingtips.databinding.ItemDiarySecondBindingImpl;
import com.garraro.dressingtips.databinding.ItemHistoryBindingImpl;
import com.garraro.dressingtips.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step: the layout-id lookup, the tag strings checked in the switch, and
 * the tag-to-layout map in InnerLayoutIdLookup. A layout present in one but not the others either
 * returns null or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // LayoutId
    private static final int LAYOUT_ACTIVITYARTICLESEARCH = 1;
    private static final int LAYOUT_ACTIVITYARTICLESHOW = 2;
    private static final int LAYOUT_ACTIVITYCALENDARSHOW = 3;
    private static final int LAYOUT_ACTIVITYDIARY = 4;
    private static final int LAYOUT_ACTIVITYDRESSINGTYPE = 5;
    private static final int LAYOUT_ACTIVITYLAUNCHER = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYSEARCHSHOW = 8;
    private static final int LAYOUT_ACTIVITYSTYLEMORE = 9;
    private static final int LAYOUT_ACTIVITYSTYLESHOW = 10;
    private static final int LAYOUT_FRACLASSIFY = 11;
    private static final int LAYOUT_FRAMAIN01 = 12;
    private static final int LAYOUT_FRAMAIN02 = 13;
    private static final int LAYOUT_FRAMAIN03 = 14;
    private static final int LAYOUT_FRAMAINMY = 15;
    private static final int LAYOUT_FRAGMENTTODAYDRESS = 16;
    private static final int LAYOUT_ITEMDIARYFIRST = 17;
    private static final int LAYOUT_ITEMDIARYSECOND = 18;
    private static final int LAYOUT_ITEMHISTORY = 19;
    private static final int LAYOUT_LAYOUTTITLEBAR = 20;

    /**
     * Keyed by R.layout value and holding the local numbers above, sized for its 20 entries.
     * SparseIntArray.get returns 0 for a missing key, so every local number must stay above 0 for
     * 0 to mean "not one of these layouts".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Adding a layout means a put here, a new case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_search, LAYOUT_ACTIVITYARTICLESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_show, LAYOUT_ACTIVITYARTICLESHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_show, LAYOUT_ACTIVITYCALENDARSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary, LAYOUT_ACTIVITYDIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dressing_type, LAYOUT_ACTIVITYDRESSINGTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_show, LAYOUT_ACTIVITYSEARCHSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_style_more, LAYOUT_ACTIVITYSTYLEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_style_show, LAYOUT_ACTIVITYSTYLESHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_classify, LAYOUT_FRACLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_dress, LAYOUT_FRAGMENTTODAYDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_first, LAYOUT_ITEMDIARYFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary_second, LAYOUT_ITEMDIARYSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is built fresh on each call and sized for exactly the three mappers added
        // below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // These three mappers cover layouts and binding fields outside this table, since this
        // mapper answers null or 0 for anything it does not list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.library.middle.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view in two steps: the layout id picks the case, then
     * the view's tag must equal that layout's tag string. For example R.layout.activity_main maps
     * to local number 7, and a view tagged "layout/activity_main_0" yields an
     * ActivityMainBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in the table comes back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive local number means the layout is handled; otherwise control falls
        // through to return null.
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view with an unknown layout
            // id still just gets null.
            final Object tag = view.getTag();
            // A known layout with an untagged root view is an error rather than a miss, so it
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: a tag that matches builds the binding, and any other
            // tag throws IllegalArgumentException naming the tag received. No case falls through
            // to the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYARTICLESEARCH: {
                    // The string literal is compared with equals on the tag, so a null-safe check
                    // on the literal side; a tag of another type, such as an Integer, never
                    // matches and throws below.
                    if ("layout/activity_article_search_0".equals(tag)) {
                        return new ActivityArticleSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYARTICLESHOW: {
                    if ("layout/activity_article_show_0".equals(tag)) {
                        return new ActivityArticleShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCALENDARSHOW: {
                    if ("layout/activity_calendar_show_0".equals(tag)) {
                        return new ActivityCalendarShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calendar_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDIARY: {
                    if ("layout/activity_diary_0".equals(tag)) {
                        return new ActivityDiaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_diary is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRESSINGTYPE: {
                    if ("layout/activity_dressing_type_0".equals(tag)) {
                        return new ActivityDressingTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dressing_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                // Local number 7; the tag suffix "_0" is the same for every layout in this switch.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHSHOW: {
                    if ("layout/activity_search_show_0".equals(tag)) {
                        return new ActivitySearchShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTYLEMORE: {
                    if ("layout/activity_style_more_0".equals(tag)) {
                        return new ActivityStyleMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_style_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTYLESHOW: {
                    if ("layout/activity_style_show_0".equals(tag)) {
                        return new ActivityStyleShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_style_show is invalid. Received: " + tag);
                }
                case  LAYOUT_FRACLASSIFY: {
                    if ("layout/fra_classify_0".equals(tag)) {
                        return new FraClassifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_classify is invalid. Received: " + tag);
                }
                // The three numbered main fragments each have their own case and tag, so a view
                // tagged for fra_main_02 passed with fra_main_01's id throws.
                case  LAYOUT_FRAMAIN01: {
                    if ("layout/fra_main_01_0".equals(tag)) {
                        return new FraMain01BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN02: {
                    if ("layout/fra_main_02_0".equals(tag)) {
                        return new FraMain02BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN03: {
                    if ("layout/fra_main_03_0".equals(tag)) {
                        return new FraMain03BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTODAYDRESS: {
                    if ("layout/fragment_today_dress_0".equals(tag)) {
                        return new FragmentTodayDressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_today_dress is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIARYFIRST: {
                    if ("layout/item_diary_first_0".equals(tag)) {
                        return new ItemDiaryFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_diary_first is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIARYSECOND: {
                    if ("layout/item_diary_second_0".equals(tag)) {
                        return new ItemDiarySecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_diary_second is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORY: {
                    if ("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                // Last case, local number 20; a new layout would take 21 and need its own case
                // after this one.
                case  LAYOUT_LAYOUTTITLEBAR: {
                    if ("layout/layout_title_bar_0".equals(tag)) {
                        return new LayoutTitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, because every matched case either
        // returns or throws.
        return null;
    }

    /**
     * Multi-root overload: no layout in this table is listed under it, so for any input it returns
     * null or throws on a missing tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a tagged view of a known layout still ends at return
            // null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag string such as
     * "layout/item_history_0" back into R.layout.item_history.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 here, because a null key would reach the HashMap lookup below.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is what first initialises InnerLayoutIdLookup, so its map is built on
        // the first call and not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives null from the map, which becomes 0, the same "not found" value as
        // for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-field number into its name, for example 2 into "titleRight"; any number
     * without an entry, such as 4, gives null because SparseArray.get returns null for a missing
     * key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Nested so that the name table is built only on first use of convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Sized for exactly its four entries, numbered 0 to 3 with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Number 0 stands under the name "_all"; numbers 1 to 3 each name one field.
            sKeys.put(0, "_all");
            sKeys.put(1, "onClickListener");
            sKeys.put(2, "titleRight");
            sKeys.put(3, "titleStr");
        }
    }

    /**
     * Holds the tag-to-layout half of the mapping; its 20 keys must match the tag strings checked
     * in getDataBinder, or getLayoutId and getDataBinder disagree about a layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Sized for its 20 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same form the switch
            // compares against.
            sKeys.put("layout/activity_article_search_0", R.layout.activity_article_search);
            sKeys.put("layout/activity_article_show_0", R.layout.activity_article_show);
            sKeys.put("layout/activity_calendar_show_0", R.layout.activity_calendar_show);
            sKeys.put("layout/activity_diary_0", R.layout.activity_diary);
            sKeys.put("layout/activity_dressing_type_0", R.layout.activity_dressing_type);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_search_show_0", R.layout.activity_search_show);
            sKeys.put("layout/activity_style_more_0", R.layout.activity_style_more);
            sKeys.put("layout/activity_style_show_0", R.layout.activity_style_show);
            sKeys.put("layout/fra_classify_0", R.layout.fra_classify);
            sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
            sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
            sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/fragment_today_dress_0", R.layout.fragment_today_dress);
            sKeys.put("layout/item_diary_first_0", R.layout.item_diary_first);
            sKeys.put("layout/item_diary_second_0", R.layout.item_diary_second);
            sKeys.put("layout/item_history_0", R.layout.item_history);
            sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
        }
    }
}
