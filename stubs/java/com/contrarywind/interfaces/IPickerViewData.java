// Stand-in for Android-PickerView 4.1.x's IPickerViewData (not served on Maven Central): only the members this app calls.
package com.contrarywind.interfaces;

/** An option item that supplies its own label for the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
