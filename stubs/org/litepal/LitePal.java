package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served by any registry here): stores models in SQLite, one table per
 * model class named after it, one column per String, Integer or Long field, and an {@code id} primary key that
 * is copied into the model's own {@code id} field where it has one. Only the calls the app makes.
 */
public class LitePal {

    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /** Opens the app's database; each model's table is made when the model is first used. */
    public static synchronized void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        createdTables.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        Cursor cursor = table(modelClass).query(modelClass.getSimpleName().toLowerCase(), null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    field.set(model, cursor.isNull(index) ? null : read(cursor, index, field.getType()));
                }
                setId(model, cursor.getLong(cursor.getColumnIndex("id")));
                models.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return models;
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName().toLowerCase(), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Called by {@link LitePalSupport#save()}; returns the new row id, or -1 on failure.
     */
    public static long insert(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName().toLowerCase());
                } else {
                    values.put(field.getName().toLowerCase(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long id = table(model.getClass()).insert(model.getClass().getSimpleName().toLowerCase(), null, values);
        if (id > 0) {
            setId(model, id);
        }
        return id;
    }

    /** The database, with the model's table made the first time the model is used. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    /** The model's persisted fields: every non-static, non-transient field but {@code id}. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.getName().equalsIgnoreCase("id") && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The column type of a field type the models use; null for a type that is not stored. */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        boolean integer = type == int.class || type == Integer.class || type == long.class || type == Long.class;
        return integer ? "INTEGER" : null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        return type == int.class || type == Integer.class ? (Object) cursor.getInt(index) : (Object) cursor.getLong(index);
    }

    private static void setId(Object model, long id) {
        for (Class<?> c = model.getClass(); c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                Class<?> type = field.getType();
                field.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a no-argument constructor: " + modelClass, e);
        }
    }
}
