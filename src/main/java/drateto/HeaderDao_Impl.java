/*
 * Persists report column headers in the report_customization table through Room, one row per
 * Header keyed by screen id. Writes go through two statements created once in the constructor: an
 * insert adapter whose bind fills nineteen placeholders in column order, and a shared delete
 * statement reused across calls. Each DAO method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which completes the passed continuation with the result. Reads map each
 * cursor row back into a Header from the same column set, so the insert columns, the bind
 * positions and the cursor reads must stay in step.
 */
package drateto;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import welratec.trakzee.models.Header;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HeaderDao_Impl implements HeaderDao {
	private final RoomDatabase database;
	/**
	 * Builds and binds the INSERT OR REPLACE statement for each Header handed to insert.
	 */
	private final EntityInsertionAdapter<Header> insertAdapter;
	/**
	 * One compiled DELETE statement, acquired and released per call so it is reused rather than
	 * recompiled each time.
	 */
	private final SharedSQLiteStatement deleteAdapter;

	public HeaderDao_Impl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter<Header>(database) {
			@Override
			public String createQuery() {
				// nullif turns an id of 0 into NULL, and OR REPLACE makes a row that hits an
				// existing unique key replace that row instead of failing.
				return "INSERT OR REPLACE INTO `report_customization` (`id`,`screenId`,`align`,`caption`,`display`,`index`,`name`,`order`,`printable`,`propertyId`,`screenPropertyId`,`searchable`,`showImage`,`showable`,`sortIndex`,`sortWith`,`sortable`,`tooltip`,`width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Header entity) {
				// Positions 1 to 19 follow the column list in createQuery; moving a column in one
				// place without the other writes values into the wrong columns.
				statement.bindLong(1, entity.getId());
				statement.bindLong(2, entity.getScreenId());
				// bindString does not take null, so each nullable text field is bound with
				// bindNull instead.
				if (entity.getAlign() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getAlign());
				}

				if (entity.getCaption() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getCaption());
				}

				// Booleans are stored as 1 or 0; getHeaders turns any non-zero value back into
				// true.
				long _tmp = entity.getDisplay() ? 1L : 0L;
				statement.bindLong(5, _tmp);
				statement.bindLong(6, entity.getIndex());
				if (entity.getName() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getName());
				}

				statement.bindLong(8, entity.getOrder());
				_tmp = entity.getPrintable() ? 1L : 0L;
				statement.bindLong(9, _tmp);
				if (entity.getPropertyId() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, entity.getPropertyId());
				}

				statement.bindLong(11, entity.getScreenPropertyId());
				_tmp = entity.getSearchable() ? 1L : 0L;
				statement.bindLong(12, _tmp);
				_tmp = entity.getShowImage() ? 1L : 0L;
				statement.bindLong(13, _tmp);
				_tmp = entity.getShowable() ? 1L : 0L;
				statement.bindLong(14, _tmp);
				statement.bindLong(15, entity.getSortIndex());
				if (entity.getSortWith() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, entity.getSortWith());
				}

				_tmp = entity.getSortable() ? 1L : 0L;
				statement.bindLong(17, _tmp);
				if (entity.getTooltip() == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, entity.getTooltip());
				}

				statement.bindLong(19, entity.getWidth());
			}
		};
		this.deleteAdapter = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM report_customization WHERE screenId=?";
			}
		};
	}

	/**
	 * The entity needs no type converters, so the list is empty.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object getHeaders(final int screenId, Continuation<? super List<Header>> $completion) {
		// The second argument reserves one bind slot for screenId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM report_customization WHERE screenId =?", 1);
		_statement.bindLong(1, screenId);
		CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
		// false means the read runs outside a transaction; the cancellation signal lets the query
		// stop if the calling coroutine is cancelled.
		return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<Header>>() {
			@Override
			public List<Header> call() {
				Cursor _cursor = DBUtil.query(HeaderDao_Impl.this.database, _statement, false, null);

				List<Header> _result;
				try {
					// Column positions are looked up once by name before the loop, and a missing
					// column throws rather than reading the wrong one.
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
					int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
					int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
					int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
					int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
					int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
					int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "printable");
					int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyId");
					int _cursorIndexOfScreenPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenPropertyId");
					int _cursorIndexOfSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "searchable");
					int _cursorIndexOfShowImage = CursorUtil.getColumnIndexOrThrow(_cursor, "showImage");
					int _cursorIndexOfShowable = CursorUtil.getColumnIndexOrThrow(_cursor, "showable");
					int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
					int _cursorIndexOfSortWith = CursorUtil.getColumnIndexOrThrow(_cursor, "sortWith");
					int _cursorIndexOfSortable = CursorUtil.getColumnIndexOrThrow(_cursor, "sortable");
					int _cursorIndexOfTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltip");
					int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
					// Sized to the row count; a screen with no matching rows gives an empty list,
					// not null.
					List<Header> _rows = new ArrayList<>(_cursor.getCount());

					while (_cursor.moveToNext()) {
						int _tmpId = _cursor.getInt(_cursorIndexOfId);
						int _tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
						String _tmpAlign;
						if (_cursor.isNull(_cursorIndexOfAlign)) {
							_tmpAlign = null;
						} else {
							_tmpAlign = _cursor.getString(_cursorIndexOfAlign);
						}

						String _tmpCaption;
						if (_cursor.isNull(_cursorIndexOfCaption)) {
							_tmpCaption = null;
						} else {
							_tmpCaption = _cursor.getString(_cursorIndexOfCaption);
						}

						boolean _tmpDisplay = _cursor.getInt(_cursorIndexOfDisplay) != 0;
						int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
						String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}

						int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
						boolean _tmpPrintable = _cursor.getInt(_cursorIndexOfPrintable) != 0;
						String _tmpPropertyId;
						if (_cursor.isNull(_cursorIndexOfPropertyId)) {
							_tmpPropertyId = null;
						} else {
							_tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
						}

						int _tmpScreenPropertyId = _cursor.getInt(_cursorIndexOfScreenPropertyId);
						boolean _tmpSearchable = _cursor.getInt(_cursorIndexOfSearchable) != 0;
						boolean _tmpShowImage = _cursor.getInt(_cursorIndexOfShowImage) != 0;
						boolean _tmpShowable = _cursor.getInt(_cursorIndexOfShowable) != 0;
						int _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
						String _tmpSortWith;
						if (_cursor.isNull(_cursorIndexOfSortWith)) {
							_tmpSortWith = null;
						} else {
							_tmpSortWith = _cursor.getString(_cursorIndexOfSortWith);
						}

						boolean _tmpSortable = _cursor.getInt(_cursorIndexOfSortable) != 0;
						String _tmpTooltip;
						if (_cursor.isNull(_cursorIndexOfTooltip)) {
							_tmpTooltip = null;
						} else {
							_tmpTooltip = _cursor.getString(_cursorIndexOfTooltip);
						}

						int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
						// Constructor arguments follow the same order as the columns in the
						// insert.
						_rows.add(new Header(_tmpId, _tmpScreenId, _tmpAlign, _tmpCaption, _tmpDisplay, _tmpIndex, _tmpName, _tmpOrder, _tmpPrintable, _tmpPropertyId, _tmpScreenPropertyId, _tmpSearchable, _tmpShowImage, _tmpShowable, _tmpSortIndex, _tmpSortWith, _tmpSortable, _tmpTooltip, _tmpWidth));
					}

					_result = _rows;
				} finally {
					_cursor.close();
					_statement.release();
				}

				return _result;
			}
		}, $completion);
	}

	@Override
	public Object insertHeaders(final ArrayList<Header> headers, Continuation<? super Unit> $completion) {
		// true marks the work as transactional for Room.
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// All headers go in inside one transaction: if any insert throws,
				// setTransactionSuccessful is skipped and endTransaction rolls every row back.
				HeaderDao_Impl.this.database.beginTransaction();

				try {
					HeaderDao_Impl.this.insertAdapter.insert(headers);
					HeaderDao_Impl.this.database.setTransactionSuccessful();

					return Unit.INSTANCE;
				} finally {
					HeaderDao_Impl.this.database.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Object deleteByScreenId(final int screenId, Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// The shared statement is acquired and bound before the transaction opens, and
				// released in finally so later calls can reuse it.
				SupportSQLiteStatement _stmt = HeaderDao_Impl.this.deleteAdapter.acquire();
				_stmt.bindLong(1, screenId);
				HeaderDao_Impl.this.database.beginTransaction();

				Unit result;
				try {
					// Removes every header row for the screen; a screen with no rows simply
					// deletes nothing.
					_stmt.executeUpdateDelete();
					HeaderDao_Impl.this.database.setTransactionSuccessful();
					result = Unit.INSTANCE;
				} finally {
					HeaderDao_Impl.this.database.endTransaction();
					HeaderDao_Impl.this.deleteAdapter.release(_stmt);
				}

				return result;
			}
		}, $completion);
	}
}
