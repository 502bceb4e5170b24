/*
 * Holds no state or behavior beyond the base view model and is built from the application alone.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * <p>
 * 描述：诗词藏书 vm
 */
public class PoetryBooksVM extends BaseViewModel {


    public PoetryBooksVM(@NonNull Application application) {
        super(application);
    }

}
