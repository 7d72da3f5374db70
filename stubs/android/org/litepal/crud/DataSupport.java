// Stand-in for LitePal (org.litepal.android:core), which no registry serves: the members this project calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Base of the database entities. Each subclass is a table named after the class (lower case) with an
 * "id" key and one column per String / int / long / short / boolean / float / double field (field
 * name = column name); the table is created on first use. Conditions are LitePal's: the where
 * clause first ("token =?"), then its arguments.
 */
public class DataSupport {
    private static final Set<Class<?>> CREATED = new HashSet<>();

    /** Row id once saved or loaded, 0 before. */
    private long baseObjId;

    /**
     * Inserts this object, or updates its row if it was saved or loaded before.
     */
    public boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            // Reflection errors are thrown on from here, and an update that breaks a NOT NULL or
            // UNIQUE constraint also throws. LitePal's own save catches any exception and returns
            // false, and saveThrows is its throwing form.
            throw new RuntimeException(e);
        }
        if (baseObjId > 0) {
            return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table(getClass()), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.mOrderBy = column;
        return query;
    }

    /**
     * Sets values on every row matching conditions (all rows without conditions); returns the row
     * count.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
    }

    /**
     * Deletes every row matching conditions (all rows without conditions); returns the row count.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Cursor cursor = database(modelClass).query(table(modelClass), null, clause(conditions), args(conditions),
                null, null, orderBy);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, readValue(cursor, index, field.getType()));
                    }
                }
                ((DataSupport) item).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                result.add(item);
            }
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    /** The stored fields of modelClass and its superclasses below DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // A type outside this list gives null, so a field of that type is left out of the table
        // and never saved or loaded. LitePal itself also maps java.util.Date fields.
        return null;
    }

    /** The database, with modelClass's table created if this is its first use. */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (CREATED) {
            if (!CREATED.contains(modelClass)) {
                // Each class's table is made on its first use with CREATE TABLE IF NOT EXISTS. A
                // field added after the table exists therefore never gets a column. LitePal
                // instead creates and upgrades its tables from the litepal.xml mapping list and
                // version.
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(modelClass)) {
                    sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && !column.nullable()) {
                        sql.append(" NOT NULL");
                    }
                    if (column != null && column.unique()) {
                        sql.append(" UNIQUE");
                    }
                }
                db.execSQL(sql.append(')').toString());
                CREATED.add(modelClass);
            }
        }
        return db;
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else {
            values.put(key, ((Number) value).doubleValue());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
