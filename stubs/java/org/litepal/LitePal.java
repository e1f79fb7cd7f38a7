// Stands in for LitePal (org.litepal.LitePal): a small ORM over android.database.sqlite. Each model
// class (a LitePalSupport) gets a table named after it, with an "id" key and one column per field
// of a plain type (numbers, boolean, String, Date); a model field named id mirrors the key. The
// callers' conditions are SQL fragments with ? marks whose values are always bound as arguments.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
  /**
   * The file name is fixed here, whereas LitePal takes the database name, version and mapped
   * classes from litepal.xml in the app's assets.
   */
  private static final String DB_NAME = "litepal.db";
  private static Context appContext;
  private static SQLiteDatabase database;
  private static final Set<String> tables = new HashSet<>();
  private static final Map<Class<?>, List<Field>> columns = new HashMap<>();

  /** Called by the Application; a new application (as each Robolectric test makes) reopens the database. */
  public static synchronized void initialize(Context context) {
    appContext = context.getApplicationContext();
    if (database != null) database.close();
    database = null;
    tables.clear();
  }

  public static FluentQuery where(String... conditions) {
    return new FluentQuery().where(conditions);
  }

  public static FluentQuery order(String column) {
    return new FluentQuery().order(column);
  }

  public static FluentQuery limit(int value) {
    return new FluentQuery().limit(value);
  }

  public static <T> List<T> findAll(Class<T> modelClass) {
    return query(modelClass, null, null, null);
  }

  public static synchronized int delete(Class<?> modelClass, long id) {
    return db(modelClass).delete(tableOf(modelClass), "id = ?", new String[] {String.valueOf(id)});
  }

  /** Deletes the rows matching the conditions (condition, then its arguments); all rows if none. */
  public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
    return db(modelClass).delete(tableOf(modelClass), conditions.length == 0 ? null : conditions[0],
        argsOf(conditions));
  }

  // ---- shared by FluentQuery and LitePalSupport ----

  static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String order, String limit) {
    String where = conditions == null || conditions.length == 0 ? null : conditions[0];
    List<T> result = new ArrayList<>();
    try (Cursor cursor = db(modelClass).query(tableOf(modelClass), null, where,
        conditions == null ? null : argsOf(conditions), null, null, order, limit)) {
      Constructor<T> constructor = modelClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      while (cursor.moveToNext()) {
        T model = constructor.newInstance();
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        for (Field field : fieldsOf(modelClass)) {
          if (isIdField(field)) {
            setNumber(field, model, id);
            continue;
          }
          int index = cursor.getColumnIndex(field.getName());
          if (index >= 0 && !cursor.isNull(index)) read(cursor, index, field, model);
        }
        if (model instanceof LitePalSupport) ((LitePalSupport) model).assignBaseObjId(id);
        result.add(model);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot load " + modelClass.getName(), e);
    }
    return result;
  }

  /** For LitePalSupport: inserts the model (id 0) or updates its row; returns the row id. */
  public static synchronized long store(Object model, long id) {
    Class<?> modelClass = model.getClass();
    ContentValues values = new ContentValues();
    Field idField = null;
    try {
      for (Field field : fieldsOf(modelClass)) {
        if (isIdField(field)) {
          idField = field;
          continue;
        }
        put(values, field.getName(), field.get(model));
      }
      SQLiteDatabase db = db(modelClass);
      if (id > 0) {
        db.update(tableOf(modelClass), values, "id = ?", new String[] {String.valueOf(id)});
      } else {
        id = db.insertOrThrow(tableOf(modelClass), null, values);
      }
      if (idField != null) setNumber(idField, model, id);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("cannot save " + modelClass.getName(), e);
    }
    return id;
  }

  /** For LitePalSupport: the ids of the rows matching the conditions. */
  public static synchronized List<Long> matchingIds(Class<?> modelClass, String[] conditions) {
    List<Long> ids = new ArrayList<>();
    try (Cursor cursor = db(modelClass).query(tableOf(modelClass), new String[] {"id"},
        conditions[0], argsOf(conditions), null, null, null)) {
      while (cursor.moveToNext()) ids.add(cursor.getLong(0));
    }
    return ids;
  }

  private static String[] argsOf(String[] conditions) {
    return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
  }

  static String tableOf(Class<?> modelClass) {
    return modelClass.getSimpleName().toLowerCase();
  }

  /** The database, with the model's table made on first use. */
  private static SQLiteDatabase db(Class<?> modelClass) {
    if (database == null || !database.isOpen()) {
      tables.clear();
      Context context = appContext;
      if (context == null) {
        try {
          // initialize() not called yet: fall back to the running application.
          context = (Context) Class.forName("android.app.ActivityThread")
              .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("LitePal.initialize(context) was not called", e);
        }
      }
      database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }
    String table = tableOf(modelClass);
    // Tables are made on a model's first use and never altered, so a field added later gets no
    // column; LitePal instead creates the tables listed in litepal.xml and upgrades them when that
    // version rises.
    if (tables.add(table)) {
      StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table
          + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
      for (Field field : fieldsOf(modelClass)) {
        if (isIdField(field)) continue;
        sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
      }
      database.execSQL(sql.append(')').toString());
    }
    return database;
  }

  private static List<Field> fieldsOf(Class<?> modelClass) {
    List<Field> list = columns.get(modelClass);
    if (list != null) return list;
    list = new ArrayList<>();
    for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
        c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int mod = field.getModifiers();
        // Unlike LitePal, no @Column annotation is read here (ignore, unique, nullable and
        // defaultValue have no effect), and byte[] or collection fields are skipped rather than
        // stored in a blob column or a separate table.
        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
            || sqlType(field.getType()) == null) continue;
        field.setAccessible(true);
        list.add(field);
      }
    }
    columns.put(modelClass, list);
    return list;
  }

  private static boolean isIdField(Field field) {
    return field.getName().equalsIgnoreCase("id");
  }

  private static String sqlType(Class<?> type) {
    if (type == String.class || type == char.class || type == Character.class) return "TEXT";
    if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
    if (type == int.class || type == Integer.class || type == long.class || type == Long.class
        || type == short.class || type == Short.class || type == byte.class || type == Byte.class
        || type == boolean.class || type == Boolean.class || type == Date.class) return "INTEGER";
    return null;
  }

  private static void put(ContentValues values, String key, Object value) {
    if (value == null) values.putNull(key);
    else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
    else if (value instanceof Date) values.put(key, ((Date) value).getTime());
    else if (value instanceof Double || value instanceof Float) values.put(key, ((Number) value).doubleValue());
    else if (value instanceof Number) values.put(key, ((Number) value).longValue());
    else values.put(key, value.toString());
  }

  private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
    Class<?> type = field.getType();
    if (type == String.class) field.set(model, cursor.getString(index));
    else if (type == char.class || type == Character.class) field.set(model, cursor.getString(index).charAt(0));
    else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getLong(index) != 0);
    else if (type == Date.class) field.set(model, new Date(cursor.getLong(index)));
    else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(index));
    else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(index));
    else setNumber(field, model, cursor.getLong(index));
  }

  private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
    Class<?> type = field.getType();
    if (type == long.class || type == Long.class) field.set(model, value);
    else if (type == int.class || type == Integer.class) field.set(model, (int) value);
    else if (type == short.class || type == Short.class) field.set(model, (short) value);
    else if (type == byte.class || type == Byte.class) field.set(model, (byte) value);
  }
}
