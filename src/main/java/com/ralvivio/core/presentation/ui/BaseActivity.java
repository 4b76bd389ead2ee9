/*
 * Base for activities whose layout comes from a ViewBinding. onCreate inflates the binding through
 * the shared MainBindingInflater, installs its root as the content view and sets a background
 * chosen from the night-mode bits. onDestroy drops the binding. refreshFragments lets subclasses
 * detach and then reattach a set of fragments.
 */
package com.ralvivio.core.presentation.ui;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.ui.main.MainBindingInflater;

import java.util.ArrayList;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public final MainBindingInflater bindingInflater = MainBindingInflater.INSTANCE;

    /**
     * Set in onCreate and cleared in onDestroy, so reads outside that window see null.
     */
    public B binding;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Commits two separate transactions over the same list, in order. Every item must be a Fragment, or
     * the cast throws. An empty list still commits two empty transactions.
     */
    public final void refreshFragments(ArrayList fragments) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getClass() throws NullPointerException here if the manager is null, before any
        // transaction begins.
        fragmentManager.getClass();
        FragmentTransaction firstTransaction = fragmentManager.beginTransaction();
        for (Object item : fragments) {
            firstTransaction.detach((Fragment) item);
        }
        firstTransaction.commit();
        // The second transaction is committed after the first, so every detach is applied before
        // any attach.
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        fragmentManager2.getClass();
        FragmentTransaction secondTransaction = fragmentManager2.beginTransaction();
        for (Object item : fragments) {
            Fragment fragment = (Fragment) item;
            secondTransaction.attach(fragment);
        }
        secondTransaction.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // The cast is unchecked because of erasure, so a binding of the wrong class fails only
        // where a subclass uses it as B.
        this.binding = (B) bindingInflater.invoke(layoutInflater);
        setContentView(this.binding.getRoot());
        // Night mode gets its own background color.
        int backgroundRes = (getResources().getConfiguration().uiMode & 48) == 32 ? 2131099772 : 2131099771;
        B currentBinding = this.binding;
        View root = currentBinding != null ? currentBinding.getRoot() : null;
        if (root != null) {
            root.setBackgroundResource(backgroundRes);
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared before super so the activity stops referencing the view tree through the
        // binding.
        this.binding = null;
        super.onDestroy();
    }
}
