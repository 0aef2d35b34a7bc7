package com.talrerix.dusgzo.youu.adapter;

import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.entity.DataModel;

import java.util.List;

/**
 * Comics as wide pictures, for the two-column grid.
 */
public class Mh2Adapter extends DataModelAdapter {

    public Mh2Adapter(List<DataModel> data) {
        super(R.layout.item_comic_wide, data);
    }
}
