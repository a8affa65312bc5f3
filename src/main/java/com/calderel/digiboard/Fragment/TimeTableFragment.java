package com.calderel.digiboard.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

/**
 * Lists one day's periods: the string-array named by the lowercase day under the argument "day".
 */
public class TimeTableFragment extends ListFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "day" argument must name an existing string-array, e.g. "monday". Otherwise
        // getIdentifier returns 0 and getStringArray throws.
        String day = getArguments().getString("day");
        int periods = getResources().getIdentifier(day, "array", getActivity().getPackageName());
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(periods)));
    }
}
