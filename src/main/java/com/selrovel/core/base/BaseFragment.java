/*
 * Fragment base that records the container its view sits in and finds views inside its own view.
 * The static findAttachFragmentByView walks from a view's context to its FragmentActivity and then
 * searches the fragment tree, going into child fragment managers, for the deepest fragment whose
 * view encloses the given view.
 */
package com.selrovel.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base fragment of the core module: remembers the container its view is put in.
 */
public class BaseFragment extends Fragment {

    private ViewGroup mContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is null when the fragment has no parent in the layout; getContainer then
        // falls back on the view's parent.
        mContainer = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The view group the fragment's view is in. */
    public ViewGroup getContainer() {
        // Fills the field lazily, so a subclass that overrides onCreateView without calling super
        // still gets a container once its view is attached to a parent.
        if (mContainer == null && getView() != null && getView().getParent() instanceof ViewGroup) {
            mContainer = (ViewGroup) getView().getParent();
        }
        return mContainer;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        // Returns null before the view exists or after it is destroyed. The cast is unchecked, so
        // a wrong T fails only at the caller's assignment.
        return view == null ? null : (T) view.findViewById(id);
    }

    /** The innermost attached fragment whose view holds the given view, or null. */
    public static Fragment findAttachFragmentByView(View view) {
        if (view == null) return null;
        android.content.Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as themed contexts, until it reaches a
        // FragmentActivity; a view whose context wraps none yields null.
        while (context instanceof android.content.ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) return null;
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        return find(fm, view);
    }

    private static Fragment find(FragmentManager fm, View view) {
        for (Fragment f : fm.getFragments()) {
            View root = f.getView();
            // Takes the first fragment, in the manager's order, whose view contains the view;
            // siblings after it are not looked at.
            if (root == null || !isInside(view, root)) continue;
            // Recursion goes only into added fragments; if no child matches, the enclosing
            // fragment itself is the answer.
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), view) : null;
            return child != null ? child : f;
        }
        return null;
    }

    private static boolean isInside(View view, View root) {
        ViewParent p = view.getParent();
        // A view counts as inside itself, so a fragment's root view maps to that fragment.
        if (view == root) return true;
        while (p != null) {
            if (p == root) return true;
            p = p.getParent();
        }
        return false;
    }
}
