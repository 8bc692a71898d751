/*
 * Stand-in for the pickerview wheel library's IPickerViewData: an item that gives the text the
 * picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
