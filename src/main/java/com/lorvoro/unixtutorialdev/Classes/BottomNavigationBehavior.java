/*
 * Slides a BottomNavigationView off screen while nested content scrolls one way and back when it
 * scrolls the other way, reacting only to vertical nested scrolls.
 */
package com.lorvoro.unixtutorialdev.Classes;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior() {
        super();
    }

    /**
     * This constructor lets a layout attach the behavior from XML.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        // Declares a dependency on any FrameLayout sibling, so the coordinator lays the bar out
        // after it.
        return dependency instanceof FrameLayout;
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
        // Positive dy hides the bar and negative dy shows it; a dy of 0 leaves it as it is.
        if (dy < 0) {
            showBottomNavigationView(child);
        } else if (dy > 0) {
            hideBottomNavigationView(child);
        }
    }

    private void hideBottomNavigationView(BottomNavigationView view) {
        // Moves the bar down by its own height, just out of view; translationY 0 brings it back.
        view.animate().translationY(view.getHeight());

    }

    private void showBottomNavigationView(BottomNavigationView view) {
        view.animate().translationY(0);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only a purely vertical scroll is tracked; the exact equality also rejects a scroll that
        // reports both axes.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

}
