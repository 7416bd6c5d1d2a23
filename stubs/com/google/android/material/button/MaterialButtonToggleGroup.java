// Stand-in for the Material toggle button group: single selection over its ToggleButton children; setCheckedStateForView checks one, onButtonCheckedListeners holds the listeners.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MaterialButtonToggleGroup extends LinearLayout {

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    public final LinkedHashSet<OnButtonCheckedListener> onButtonCheckedListeners = new LinkedHashSet<>();
    public int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any child is accepted here; the Material group logs an error and skips children that are
        // not MaterialButton.
        super.addView(child, index, params);
        // A tap on a child checks it (after the button's own toggle, which setCheckedStateForView then
        // overrules).
        child.setOnClickListener(v -> setCheckedStateForView(v.getId(), true));
        if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
            setCheckedStateForView(child.getId(), true);
        }
    }

    /**
     * Checking a button unchecks the others; each listener hears of every button whose state
     * changed, in child order.
     */
    public void setCheckedStateForView(int id, boolean checked) {
        // Selection is always single here, whereas the Material group lets several buttons stay
        // checked unless singleSelection is set.
        int previous = checkedId;
        if (checked) {
            checkedId = id;
        } else if (checkedId == id) {
            checkedId = View.NO_ID;
        }
        ArrayList<OnButtonCheckedListener> listeners = new ArrayList<>(onButtonCheckedListeners);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childId = child.getId();
            boolean isChecked = childId == checkedId && checkedId != View.NO_ID;
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setChecked(isChecked);
            }
            boolean wasChecked = childId == previous && previous != View.NO_ID;
            if (wasChecked != isChecked) {
                for (OnButtonCheckedListener listener : listeners) {
                    listener.onButtonChecked(this, childId, isChecked);
                }
            }
        }
    }
}
