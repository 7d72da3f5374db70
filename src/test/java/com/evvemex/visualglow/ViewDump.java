/*
 * Reads a view tree for checks and debugging. texts walks the tree depth-first, parents before
 * children, and collects the non-empty texts of visible TextViews. debug prints one indented line
 * per view, with its class, id name, visibility, size and text, plus the item count for a
 * RecyclerView that has an adapter.
 */
package com.evvemex.visualglow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a screen shows: the texts of its visible TextViews (buttons included), in order.
 */
public final class ViewDump {

    private ViewDump() {
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, even the
        // visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so the list has no blank entries.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void debug(View view, String indent) {
        String extra = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " items=" + ((RecyclerView) view).getAdapter().getItemCount() : "";
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        // Only positive ids are looked up by name; NO_ID is -1, and a view without an id prints an
        // empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " vis=" + view.getVisibility()
                + " " + view.getWidth() + "x" + view.getHeight() + text + extra);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                debug(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
