package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base class (LitePal is not served by any registry here): a model
 * that extends it is one row of its own table, see {@link LitePal}. Only the calls the app makes.
 * Models also travel between screens as Serializable, so this class keeps no state that cannot
 * be serialized.
 */
public class LitePalSupport {

    /**
     * Inserts this model as a new row and fills its {@code id} field with the row id.
     */
    public boolean save() {
        return LitePal.insert(this) > 0;
    }
}
