package com.talrerix.dusgzo.youu.adapter;

import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.entity.DataModel;

import java.util.List;

/**
 * Comics as tall covers, for the three-column grid.
 */
public class Mh1Adapter extends DataModelAdapter {

    public Mh1Adapter(List<DataModel> data) {
        super(R.layout.item_comic, data);
    }
}
