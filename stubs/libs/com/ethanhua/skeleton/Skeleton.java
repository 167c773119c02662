// Stand-in for com.ethanhua.skeleton.Skeleton: the entry point to a RecyclerView's placeholder rows.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
