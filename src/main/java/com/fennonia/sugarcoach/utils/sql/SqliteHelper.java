/*
 * Maps annotated Java classes onto SQLite tables through reflection. The constructor takes the
 * list of table classes; onCreate builds one CREATE TABLE per class from its annotated fields, and
 * onUpgrade drops every listed table and rebuilds them, losing their rows. open must be called
 * before queryBySql, insert or update, because those use the database it stores. Writing and
 * reading both go through columns and columnName, so a field is read back from the same column it
 * was written to: values turns a row into ContentValues, and read turns a cursor cell back into a
 * field value by the field's declared type.
 */
package com.fennonia.sugarcoach.utils.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Local database built from the table classes: one table per class marked AnnotationTables, one
 * column per field marked AnnotationColumns. Names default to the class and field names.
 */
public class SqliteHelper extends SQLiteOpenHelper {
	/**
	 * The tables onCreate creates and onUpgrade drops, in list order; kept as the list passed in.
	 */
	private final List<Class<?>> tableClasses;
	/**
	 * Set only by open and null until then, so the query and write methods need open called first.
	 */
	private SQLiteDatabase db;

	public SqliteHelper(Context context, String dbName, int version, List<Class<?>> tableClasses) {
		super(context, dbName, null, version);
		this.tableClasses = tableClasses;
	}

	public void open() {
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Class<?> table : tableClasses) {
			// Example: a class Lesson with an annotated primary int id and a String title gives
			// "CREATE TABLE IF NOT EXISTS Lesson (id INTEGER PRIMARY KEY, title TEXT)".
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(table)).append(" (");
			// Empty before the first column and a comma after it, so the column list never starts
			// with a comma.
			String separator = "";
			for (Field field : columns(table)) {
				AnnotationColumns column = field.getAnnotation(AnnotationColumns.class);
				// A type written in the annotation wins; otherwise sqlType derives it from the
				// Java type.
				String type = column.type().length() > 0 ? column.type() : sqlType(field.getType());
				sql.append(separator).append(columnName(field)).append(' ').append(type);
				if (column.isPrimary()) {
					sql.append(" PRIMARY KEY");
				}
				if (column.notNull()) {
					sql.append(" NOT NULL");
				}
				separator = ", ";
			}
			db.execSQL(sql.append(')').toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (Class<?> table : tableClasses) {
			// Every listed table is dropped with its rows before the rebuild, whatever the old and
			// new version numbers are.
			db.execSQL("DROP TABLE IF EXISTS " + tableName(table));
		}
		onCreate(db);
	}

	/**
	 * Every row the query answers, as objects of the given table class; null when no row matches.
	 * The args fill the query's "?" in order.
	 */
	public <T> List<T> queryBySql(String sql, Class<T> table, String... args) {
		List<T> rows = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				// newInstance needs a reachable no-argument constructor; reflection failures are
				// wrapped by the catch below.
				T row = table.newInstance();
				for (Field field : columns(table)) {
					// A column missing from the result (index -1) or an SQL NULL is skipped, so
					// that field keeps the value the constructor gave it.
					int index = cursor.getColumnIndex(columnName(field));
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(row, read(cursor, index, field.getType()));
					}
				}
				rows.add(row);
			}
		} catch (Exception e) {
			// Checked reflection exceptions come out as an unchecked IllegalStateException; the
			// finally block still closes the cursor.
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return rows.isEmpty() ? null : rows;
	}

	public long insert(Object row) {
		// The table comes from the row's class. The result is SQLiteDatabase.insert's row id,
		// which is -1 on failure.
		return db.insert(tableName(row.getClass()), null, values(row));
	}

	public int update(String table, Object row, String keyColumn, Integer keyValue) {
		// Unlike insert, the table name comes from the caller. String.valueOf turns a null key
		// into the text "null" for the placeholder.
		return db.update(table, values(row), keyColumn + "=?", new String[]{String.valueOf(keyValue)});
	}

	private static ContentValues values(Object row) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(row.getClass())) {
				Object value = field.get(row);
				// Null fields are left out, so insert lets the column default apply and update
				// never sets a column to NULL.
				if (value == null) {
					continue;
				}
				String name = columnName(field);
				if (value instanceof Integer) {
					values.put(name, (Integer) value);
				} else if (value instanceof Long) {
					values.put(name, (Long) value);
				} else if (value instanceof Double) {
					values.put(name, (Double) value);
				} else if (value instanceof Float) {
					values.put(name, (Float) value);
				} else if (value instanceof Boolean) {
					// Booleans are stored as 1 or 0; read treats any nonzero int as true.
					values.put(name, (Boolean) value ? 1 : 0);
				} else {
					// Any other type is stored as its toString text, and read gives back a String,
					// so such a field must be String-typed for queryBySql to set it.
					values.put(name, value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		// Boxed and primitive types are both matched, because fields may be declared either way.
		if (type == Integer.class || type == int.class) {
			return cursor.getInt(index);
		} else if (type == Long.class || type == long.class) {
			return cursor.getLong(index);
		} else if (type == Double.class || type == double.class) {
			return cursor.getDouble(index);
		} else if (type == Float.class || type == float.class) {
			return cursor.getFloat(index);
		} else if (type == Boolean.class || type == boolean.class) {
			return cursor.getInt(index) != 0;
		}
		return cursor.getString(index);
	}

	private static String sqlType(Class<?> type) {
		// Must agree with read and values: booleans live in INTEGER columns as 0 or 1.
		if (type == Integer.class || type == int.class || type == Long.class || type == long.class
				|| type == Boolean.class || type == boolean.class) {
			return "INTEGER";
		} else if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
			return "REAL";
		}
		return "TEXT";
	}

	private static String tableName(Class<?> table) {
		AnnotationTables annotation = table.getAnnotation(AnnotationTables.class);
		// A missing annotation or an empty name falls back to the simple class name.
		return annotation != null && annotation.name().length() > 0 ? annotation.name() : table.getSimpleName();
	}

	private static String columnName(Field field) {
		// Only called for fields returned by columns, so the annotation is always present.
		String name = field.getAnnotation(AnnotationColumns.class).name();
		return name.length() > 0 ? name : field.getName();
	}

	private static List<Field> columns(Class<?> table) {
		List<Field> fields = new ArrayList<Field>();
		// Only fields declared on this class are taken, not inherited ones; their order here is
		// the column order in CREATE TABLE.
		for (Field field : table.getDeclaredFields()) {
			if (field.isAnnotationPresent(AnnotationColumns.class)) {
				// Lets values read private fields and lets queryBySql set them.
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}
}
