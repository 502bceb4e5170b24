/*
 * Shows one page of a poetry-book screen whose layout depends on a page position passed in the
 * arguments. newInstance stores the position, initParam reads it back, initViewModel passes it to
 * PoetryBookVM, and initData picks which lists are visible. initParam must run before
 * initViewModel and initData, since both read the position field.
 */
package com.briviza.poetry.homemodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentPeotryBookBinding;
import com.briviza.poetry.homemodule.vm.PoetryBookVM;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PoetryBookFragment extends BaseFragment<FragmentPeotryBookBinding, PoetryBookVM> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from ARG_PARAM2 in initParam and 0 until then.
     */
    private int position;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Value stored under ARG_PARAM1.
     * @param position Page position; 0 shows the author lists.
     * @return A new instance of fragment PoetryBookFragment.
     */
    public static PoetryBookFragment newInstance(String param1, int position) {
        PoetryBookFragment fragment = new PoetryBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Position 0 shows the left book list and both author views, then asks the view model for
        // authors with the fixed argument shown.
        if(position==0){
            binding.poetryBooksLeftRcl.setVisibility(View.VISIBLE);
            binding.poetryBooksRightRcl.setVisibility(View.GONE);
            binding.poetryAuthorMsv.setVisibility(View.VISIBLE);
            binding.poetryAuthorRightRcl.setVisibility(View.VISIBLE);
            viewModel.getPoetryAuthors("唐");
        }else{
            binding.poetryBooksLeftRcl.setVisibility(View.GONE);
            binding.poetryBooksRightRcl.setVisibility(View.VISIBLE);
            binding.poetryAuthorRightRcl.setVisibility(View.GONE);
            binding.poetryAuthorMsv.setVisibility(View.GONE);

        }



    }

    @Override
    public void initParam() {
        // getInt returns 0 when the key is absent, so such a fragment behaves like the position-0
        // page; getArguments is null unless arguments were set, as newInstance does.
        position = getArguments().getInt(ARG_PARAM2);
    }

    @Override
    public PoetryBookVM initViewModel() {
        // The view model gets the position at construction, so it must already be read here.
        return new PoetryBookVM(getActivity().getApplication(),position);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_peotry_book;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }
}
