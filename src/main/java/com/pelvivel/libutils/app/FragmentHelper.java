/*
 * Creates a Fragment by reflection from its class and attaches an optional Bundle as its
 * arguments.
 */
package com.pelvivel.libutils.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 按类创建 Fragment（需要公开的无参构造），有参数时放入 arguments。
 */
public class FragmentHelper {

    private FragmentHelper() {
    }

    public static Fragment newFragment(Class<? extends Fragment> cls, @Nullable Bundle args) {
        Fragment fragment;
        try {
            // Class.newInstance needs an accessible no-arg constructor. If it is missing or
            // private, the failure is rethrown as a RuntimeException that names the class.
            fragment = cls.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + cls.getName(), e);
        }
        // When args is null, no arguments are set at all, so the fragment's getArguments() stays
        // null rather than returning an empty Bundle.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
