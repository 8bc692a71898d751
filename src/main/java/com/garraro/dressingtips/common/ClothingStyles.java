package com.garraro.dressingtips.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The six clothing styles. Index i matches MainPresenterImpl.DATA_URLS[i] and home icon i + 1.
 */
public class ClothingStyles {
    public static String[] styleNames = {"甜美风", "韩系", "日系", "欧美风", "复古风", "简约风"};

    // A fresh list, so callers may change it without touching styleNames
    public static List<String> copyStyleNames() {
        return new ArrayList<>(Arrays.asList(styleNames));
    }
}
