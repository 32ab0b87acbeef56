/*
 * Keeps a container's fragments in step with a RadioGroup. Checking a button runs
 * onCheckedChanged, which finds the button's position among the group's RadioButton children and
 * calls displayFragment; displayFragment in turn checks that button. currentIndex is shared by
 * both paths and stops them from calling each other again. buttonAt and onCheckedChanged count
 * positions the same way, skipping children that are not RadioButtons, so the n-th fragment must
 * line up with the n-th RadioButton.
 */
package com.velroria.yuhuansmk.utils;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment of a list at a time in a container, switched by the radio buttons of a
 * RadioGroup: the n-th RadioButton of the group shows the n-th fragment. Fragments are added on
 * first show and then only hidden and shown again, so they keep their state.
 */
public class FragmentTabUtil implements RadioGroup.OnCheckedChangeListener {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup radioGroup;
    /**
     * Stays -1 until the first displayFragment, so any valid first index differs from it and gets
     * shown.
     */
    private int currentIndex = -1;
    /** Which fragments this util has added already (a commit runs later, so isAdded() lags). */
    private final boolean[] added;

    public FragmentTabUtil(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.radioGroup = radioGroup;
        // Sized once from the list, so the list must not grow afterwards; a later index would run
        // past this array.
        this.added = new boolean[fragments.size()];
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Shows the fragment at index, hides the others, and checks the matching radio button.
     */
    public void displayFragment(int index) {
        if (index < 0 || index >= fragments.size()) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // Adds only once, because adding the same fragment twice to a FragmentManager
                // throws; a second call before the first commit has run already sees added[i] as
                // true.
                if (!added[i] && !fragment.isAdded()) {
                    ft.add(containerId, fragment, tag(i));
                    added[i] = true;
                } else {
                    ft.show(fragment);
                }
            } else if (added[i] || fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a switch go through after the state has been saved, but
        // then this switch may not be restored.
        ft.commitAllowingStateLoss();
        // Set before the button is checked: setChecked fires onCheckedChanged, which then finds n
        // equal to currentIndex and does not call back into this method.
        currentIndex = index;
        RadioButton button = buttonAt(index);
        if (button != null && !button.isChecked()) {
            button.setChecked(true);
        }
    }

    /**
     * Switches to the tab at index by checking its radio button (which shows its fragment).
     */
    public void setIndex(int index) {
        // Checking the button normally shows the fragment through onCheckedChanged. The test below
        // covers a missing or already checked button; for example, with no RadioGroup, index 2
        // goes straight to displayFragment(2).
        RadioButton button = buttonAt(index);
        if (button != null) {
            button.setChecked(true);
        }
        if (currentIndex != index) {
            displayFragment(index);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // A checkedId that matches no child, such as -1 when the group is cleared, leaves
                // the shown fragment unchanged.
                if (child.getId() == checkedId) {
                    if (n != currentIndex) {
                        displayFragment(n);
                    }
                    return;
                }
                n++;
            }
        }
    }

    private RadioButton buttonAt(int index) {
        if (radioGroup == null) return null;
        int n = 0;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                if (n == index) return (RadioButton) child;
                n++;
            }
        }
        return null;
    }

    private String tag(int index) {
        // For example, container id 5 and index 1 give "tab_5_1".
        return "tab_" + containerId + "_" + index;
    }
}
