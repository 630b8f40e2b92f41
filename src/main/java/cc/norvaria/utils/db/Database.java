/*
 * Stores and reads fitness readings in a SQLite database opened through DBProvider: per-muscle
 * values in an upper table with fifteen numbered columns and a lower table with twelve, heart and
 * breathing samples in a shared table keyed by an item code, paired hrRate/brRate rows in a newer
 * table, a free-type log, and operation records. Every method reads or writes the one shared
 * handle sdb. Only the three deleting methods DelData, DelDataAll and DelDatebetween call open()
 * and close() around their work. The other readers and writers use sdb as it stands, so a caller
 * must open it first and keep it open until they finish. Most public methods are synchronized on
 * the instance, which keeps their use of sdb and the open counter in one thread at a time.
 */
package cc.norvaria.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import cc.norvaria.mvp.module.train.entity.RateValueBean;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.sdk.ble.parse.OfflineBean;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Database {

	private static final String TAG = "[AnalyzeSavaActivity]";

	/**
	 * Context handed to DBProvider when the handle is opened; constructors and open(Context)
	 * replace it only with a non-null value, so a null argument keeps the earlier one.
	 */
	private Context mContent = null;
	/**
	 * The single open database handle shared by every query; it is null before the first open()
	 * and again after the last matching close().
	 */
	private SQLiteDatabase sdb = null;

	// 上肌群
	private final String TABLE_MESSAGE = "tb_muscle_upper_data";//table
	/**
	 * Lower muscle table; its readers use only columns ONE to TWELVE, while the upper table uses
	 * ONE to FIFTEEN.
	 */
	private final String TABLE_MESSAGE_BACK = "tb_muscle_lower_data";//table
	/**
	 * Key column that DelData matches against its dataID argument.
	 */
	private final String ID = "dataID";
	private final String DATE = "dateTime";
	private final String CONTENT = "value";
	private final String TYPE = "type";

	// 心跳呼吸
	private final String ITEMID = "itemID";
	/**
	 * Column names in the free-type log table, read by getDataRecord and written by
	 * saveNewDatabase together with DATE.
	 */
	private final String FREETYPE = "freeType";
	private final String DESCRIBE = "describe";
	//上
	public final String ONE = "ONE";
	public final String TWO = "TWO";
	public final String THREE = "THREE";
	public final String FOUR = "FOUR";
	public final String FIVE = "FIVE";
	public final String SIX = "SIX";
	public final String SEVEN = "SEVEN";
	public final String EIGHT = "EIGHT";
	public final String NINE = "NINE";
	public final String TEN = "TEN";
	public final String ELEVEN = "ELEVEN";
	public final String TWELVE = "TWELVE";
	public final String THIRTEEN = "THIRTEEN";
	public final String FOURTEEN = "FOURTEEN";
	public final String FIFTEEN = "FIFTEEN";

	/**
	 * Shared heart and breathing table; ITEMID selects the kind of sample (CODE_HEART_RATE or
	 * CODE_BREATHING_RATE), DATE holds its time text and CONTENT its value.
	 */
	private final String TABLE_MESSAGE_HRANDBR = "tb_hrAndBr_data";

	/**
	 * Leaves mContent null, so open() does nothing until a Context arrives through open(Context)
	 * or another constructor.
	 */
	public Database() {
	}

	/**
	 * A null context is ignored and mContent stays null, which again makes open() do nothing.
	 */
	public Database(Context content) {
		if (content != null) {
			mContent = content;
		}
	}

	/**
	 * Keeps the folder and file name that open() later passes to DBProvider.open; the two-argument
	 * constructors leave both as empty strings.
	 */
	public Database(Context content, String FilePath, String fileDbName) {
		if (content != null) {
			mContent = content;
		}
		this.FilePath = FilePath;
		this.fileDbName = fileDbName;

	}

	/**
	 * Database file name and folder used only by the counted open(); open(Context) uses the
	 * single-argument DBProvider.open instead.
	 */
	private String fileDbName = "";
	private String FilePath = "";

	/**
	 * Open DB.
	 * 
	 * @param context
	 *            the context
	 */
	public synchronized void open(Context context) {
		// This open does not change mOpenCounter, so it is not balanced by close(); it opens only
		// when sdb is still null.
		if (context != null)
			mContent = context;
		// Reuses an existing handle, so a second call does not open a second connection.
		if (sdb == null) {
			sdb = DBProvider.open(mContent);
		}
	}

	/**
	 * Columns of the newer paired table; saveNewDatabase writes one heart value and one breathing
	 * value into each row.
	 */
	private final String HRRATE = "hrRate";//心率值
	private final String BRRATE = "brRate";//呼吸值
	
	/**
	 * Counts nested open() calls so that only the outermost close() releases the handle.
	 */
	private AtomicInteger mOpenCounter = new AtomicInteger();

	/**
	 * Reference-counted open: the first call (count 0 to 1) creates sdb, and later calls only
	 * raise the count. With no Context, the count is not raised at all.
	 */
	public synchronized void open() {
		if (mContent != null) {
			// Opens only on the transition to 1; for example, a caller that already holds one open
			// reaches 2 here, and the existing handle is kept.
			if (mOpenCounter.incrementAndGet() == 1) {
				// 首次打开
				if (sdb == null) {
                    sdb = DBProvider.open(mContent, FilePath, fileDbName);
				}
			}
		}
	}

	/**
	 * Every call lowers the count, and the handle is closed and cleared only when the count
	 * reaches exactly 0. With two nested opens, the first close leaves sdb usable for the outer
	 * caller.
	 */
	public synchronized void close() {
		if (mOpenCounter.decrementAndGet() == 0) {
			DBProvider.close(sdb);
			sdb = null;
		}
	}

	/**
	 * Returns the current handle, or null when it is closed; callers must not keep it past the
	 * matching close().
	 */
	public SQLiteDatabase getSdb() {
		if (sdb != null)
			return sdb;
		else
			return null;
	}

	// 删除某个数据
	public synchronized boolean DelData(int dataID) {

		boolean _flag = false;

		try {
			// Raises the open count, so a caller that already opened the database keeps its handle
			// after the close() in the finally block.
			open();

			// The id is passed as a bound argument, and success means at least one row of the
			// upper table was removed; an id with no row gives false.
			if (sdb.delete(TABLE_MESSAGE, ID + " = ?", new String[] { "" + dataID }) > 0) {
				// 删除成功
				_flag = true;
			} else {
				// 删除失败
				_flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when the delete throws, so the open count stays balanced.
			close();
		}

		return _flag;
	}
	/**
	 * 删除所有数据
	 * 
	 * @return
	 */
	public synchronized boolean DelDataAll() {

		boolean _flag = false;

		try {
			// Opens for the duration of the call and closes in the finally block, as DelData does.
			open();

			// Only the upper table's deleted count decides the result. An empty upper table
			// returns false even if the other three tables lost rows.
			int i = sdb.delete(TABLE_MESSAGE, null, null);
			sdb.delete(TABLE_MESSAGE_BACK, null, null);
			sdb.delete(TABLE_MESSAGE_HRANDBR, null, null);
			sdb.delete(TABLE_FREE_TYPE_LOG, null, null);
			if (i > 0) {
				// 删除成功
				_flag = true;
			} else {
				// 删除失败
				_flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

		return _flag;
	}

	/**
	 * Clears the same four tables as DelDataAll but uses sdb as it is, so the database must
	 * already be open; the result is likewise based only on the upper table count.
	 */
	public synchronized boolean DeleteTableAll() {
		boolean _flag = false;

		try {
			int i = sdb.delete(TABLE_MESSAGE, null, null);
			sdb.delete(TABLE_MESSAGE_BACK, null, null);
			sdb.delete(TABLE_MESSAGE_HRANDBR, null, null);
			sdb.delete(TABLE_FREE_TYPE_LOG, null, null);
			if (i > 0) {
				// 删除成功
				_flag = true;
			} else {
				// 删除失败
				_flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _flag;
	}

	/**
	 * Formats with at least one integer digit and exactly three decimals, for example 12.5 becomes
	 * "12.500" and 12.468 becomes "12.468". This matches the ".000" suffix that SaveOfflineData
	 * gives stored times.
	 */
	private String getStringDouble(Double value){
		String text = "";
		DecimalFormat format = new DecimalFormat(
				"######0.000");
		text = format.format(value);
		return text;
	}

	/**
	 * 前面数据取得
	 * 
	 * @return
	 */
	public synchronized int[] getDataFront(String data) {
		// Fifteen slots in column order ONE to FIFTEEN; they stay 0 when no row matches.
		int[] temp = new int[15];
		// Builds a window of plus or minus 0.032 around the given time. For example, "100.5" gives
		// the bounds "100.468" and "100.532". Parsing happens before the try, so non-numeric input
		// throws to the caller.
		String top_data = "" + getStringDouble(Double.parseDouble(data) - 0.032);
		String bottom_data = "" + getStringDouble(Double.parseDouble(data) + 0.032);
		Cursor cur = null;
		System.out.println("...top_data..."+top_data+"...bottom_data..."+bottom_data);
		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					DATE + " between  ? and  ? ", new String[] { top_data,bottom_data } ,null, null, null);
			System.out.println("====cur.getCount()===="+cur.getCount());
			// Each matching row overwrites the array, so when several rows fall inside the window
			// the last one returned wins.
			while ((cur != null) && cur.moveToNext()) {
				temp[0]	= cur.getInt(cur.getColumnIndex(ONE));
				temp[1]	= cur.getInt(cur.getColumnIndex(TWO));
				temp[2]	= cur.getInt(cur.getColumnIndex(THREE));
				temp[3]	= cur.getInt(cur.getColumnIndex(FOUR));
				temp[4]	= cur.getInt(cur.getColumnIndex(FIVE));
				temp[5]	= cur.getInt(cur.getColumnIndex(SIX));
				temp[6]	= cur.getInt(cur.getColumnIndex(SEVEN));
				temp[7]	= cur.getInt(cur.getColumnIndex(EIGHT));
				temp[8]	= cur.getInt(cur.getColumnIndex(NINE));
				temp[9]	= cur.getInt(cur.getColumnIndex(TEN));
				temp[10]	= cur.getInt(cur.getColumnIndex(ELEVEN));
				temp[11]	= cur.getInt(cur.getColumnIndex(TWELVE));
				temp[12]	= cur.getInt(cur.getColumnIndex(THIRTEEN));
				temp[13]	= cur.getInt(cur.getColumnIndex(FOURTEEN));
				temp[14]	= cur.getInt(cur.getColumnIndex(FIFTEEN));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}
	/**
	 * 前面数据取得ALL
	 * 
	 * @return
	 */
	public synchronized List<Map<String, String>> getDataFrontAll() {
		// Returns one map per upper-table row, keyed by the column names (ONE to FIFTEEN and
		// DATE), with every value kept as text.
		List<Map<String, String>> mData = new ArrayList<Map<String, String>>();

		Cursor cur = null;
		Map<String, String> map;

		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				map = new HashMap<String, String>();
				map.put(ONE, cur.getString(cur.getColumnIndex(ONE)));
				map.put(TWO, cur.getString(cur.getColumnIndex(TWO)));
				map.put(THREE, cur.getString(cur.getColumnIndex(THREE)));
				map.put(FOUR, cur.getString(cur.getColumnIndex(FOUR)));
				map.put(FIVE, cur.getString(cur.getColumnIndex(FIVE)));
				map.put(SIX, cur.getString(cur.getColumnIndex(SIX)));
				map.put(SEVEN, cur.getString(cur.getColumnIndex(SEVEN)));
				map.put(EIGHT, cur.getString(cur.getColumnIndex(EIGHT)));
				map.put(NINE, cur.getString(cur.getColumnIndex(NINE)));
				map.put(TEN, cur.getString(cur.getColumnIndex(TEN)));
				map.put(ELEVEN, cur.getString(cur.getColumnIndex(ELEVEN)));
				map.put(TWELVE, cur.getString(cur.getColumnIndex(TWELVE)));
				map.put(THIRTEEN, cur.getString(cur.getColumnIndex(THIRTEEN)));
				map.put(FOURTEEN, cur.getString(cur.getColumnIndex(FOURTEEN)));
				map.put(FIFTEEN, cur.getString(cur.getColumnIndex(FIFTEEN)));
				map.put(DATE, cur.getString(cur.getColumnIndex(DATE)));
				mData.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	/**
	 * 前面数据取得
	 *
	 * @return
	 */
	public synchronized RateValueBean getDataFieldNum(String dataField,int data) {
		// The row count is returned as text in the bean's time field, starting as "0" so that a
		// failed query still yields "0".
		RateValueBean rateValueBean = new RateValueBean();
		rateValueBean.setTime("0");
		Cursor cur = null;

		try {
			// dataField is written into the SQL as a column name and the threshold as a quoted
			// literal, so dataField must be one of the column constants. Only the number of
			// matching rows is used, not their values.
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					dataField + " >= '" + data + "'", null,null, null, null);
			rateValueBean.setTime("" + cur.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return rateValueBean;
	}
	/**
	 * Same count with a half-open range, data inclusive and datas exclusive; for example, 30 and
	 * 60 count rows with 30 <= value < 60.
	 */
	public synchronized RateValueBean getDataFieldNum(String dataField,int data,int datas) {
		RateValueBean rateValueBean = new RateValueBean();
		rateValueBean.setTime("0");
		Cursor cur = null;

		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					dataField + " >= '" + data + "' and "+ dataField + " < " + datas,null, null, null, null);
			rateValueBean.setTime("" + cur.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return rateValueBean;
	}
	/**
	 * 背面数据取得
	 *
	 * @return
	 */
	public synchronized RateValueBean getBackDataFieldNum(String dataField,int data) {
		// Lower-table version of getDataFieldNum: rows whose column is at or above data, returned
		// as text in the bean's time field.
		RateValueBean rateValueBean = new RateValueBean();
		rateValueBean.setTime("0");
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					dataField + " >= '" + data + "'", null,null, null, null);

			rateValueBean.setTime("" + cur.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return rateValueBean;
	}
	/**
	 * Lower-table count with data inclusive and datas exclusive, returned the same way.
	 */
	public synchronized RateValueBean getBackDataFieldNum(String dataField,int data,int datas) {
		RateValueBean rateValueBean = new RateValueBean();
		rateValueBean.setTime("0");
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					dataField + " >= '" + data + "' and "+ dataField + " < " + datas,null, null, null, null);
			rateValueBean.setTime("" + cur.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return rateValueBean;
	}
	/**
	 * 背面数据取得
	 * 
	 * @return
	 */
	public synchronized int[] getDataBack(String data) {
		// Twelve slots for ONE to TWELVE, filled from the last lower-table row inside the same
		// plus or minus 0.032 window used by getDataFront.
		int[] temp = new int[12];
		String top_data = "" + getStringDouble(Double.parseDouble(data) - 0.032);
		String bottom_data = "" + getStringDouble(Double.parseDouble(data) + 0.032);
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					DATE + " between  ? and  ? ", new String[] { top_data,bottom_data } ,null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp[0]	= cur.getInt(cur.getColumnIndex(ONE));
				temp[1]	= cur.getInt(cur.getColumnIndex(TWO));
				temp[2]	= cur.getInt(cur.getColumnIndex(THREE));
				temp[3]	= cur.getInt(cur.getColumnIndex(FOUR));
				temp[4]	= cur.getInt(cur.getColumnIndex(FIVE));
				temp[5]	= cur.getInt(cur.getColumnIndex(SIX));
				temp[6]	= cur.getInt(cur.getColumnIndex(SEVEN));
				temp[7]	= cur.getInt(cur.getColumnIndex(EIGHT));
				temp[8]	= cur.getInt(cur.getColumnIndex(NINE));
				temp[9]	= cur.getInt(cur.getColumnIndex(TEN));
				temp[10]	= cur.getInt(cur.getColumnIndex(ELEVEN));
				temp[11]	= cur.getInt(cur.getColumnIndex(TWELVE));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}
	/**
	 * 背面数据取得ALL
	 * 
	 * @return
	 */
	public synchronized List<Map<String, String>> getDataBackAll() {
		List<Map<String, String>> mData = new ArrayList<Map<String, String>>();

		Cursor cur = null;
		Map<String, String> map;

		try {
			// Same as getDataFrontAll for the lower table, with twelve value keys plus DATE in
			// each map.
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				map = new HashMap<String, String>();
				map.put(ONE, cur.getString(cur.getColumnIndex(ONE)));
				map.put(TWO, cur.getString(cur.getColumnIndex(TWO)));
				map.put(THREE, cur.getString(cur.getColumnIndex(THREE)));
				map.put(FOUR, cur.getString(cur.getColumnIndex(FOUR)));
				map.put(FIVE, cur.getString(cur.getColumnIndex(FIVE)));
				map.put(SIX, cur.getString(cur.getColumnIndex(SIX)));
				map.put(SEVEN, cur.getString(cur.getColumnIndex(SEVEN)));
				map.put(EIGHT, cur.getString(cur.getColumnIndex(EIGHT)));
				map.put(NINE, cur.getString(cur.getColumnIndex(NINE)));
				map.put(TEN, cur.getString(cur.getColumnIndex(TEN)));
				map.put(ELEVEN, cur.getString(cur.getColumnIndex(ELEVEN)));
				map.put(TWELVE, cur.getString(cur.getColumnIndex(TWELVE)));
				map.put(DATE, cur.getString(cur.getColumnIndex(DATE)));
				mData.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}

	/**
	 * 心跳呼吸取得数据
	 * 
	 * @param type
	 * @return
	 */
	public synchronized String getDataHr(String type,String data) {

		String temp = "";
		// Builds the same plus or minus 0.032 three-decimal window as getDataFront, for example
		// "1500" becomes "1499.968" to "1500.032"; a parse failure is thrown to the caller.
		String top_data = "" + getStringDouble(Double.parseDouble(data) - 0.032);
		String bottom_data = "" + getStringDouble(Double.parseDouble(data) + 0.032);
		Cursor cur = null;

		try {
			// type is matched against ITEMID, so passing CODE_HEART_RATE or CODE_BREATHING_RATE
			// picks the kind of sample.
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE, CONTENT },
					ITEMID + " = ? AND " + DATE + " between  ? and  ? ",
					new String[] { type,top_data,bottom_data }, null, null, null);
			// Keeps the value of the last matching row, and returns "" when none match.
			while ((cur != null) && cur.moveToNext()) {
				temp = cur.getString(cur.getColumnIndex(CONTENT));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}

	/**
	 * Averages heart-rate values while leaving out zero readings, then rounds up; for example, an
	 * average of 72.2 returns 73. The result stays 0 if the cursor yields no row.
	 */
	@Deprecated

	public synchronized int getDataHrAVG() {
		float temp = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { "AVG(value)" },
					ITEMID + " = ?  AND "+ CONTENT + " != 0 ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getFloat(cur.getColumnIndex("AVG(value)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return (int) Math.ceil(temp);
	}
	@Deprecated

	public synchronized int getDataHrMax() {
		int temp = 0;
		Cursor cur = null;
		try {
			// Zero readings are not excluded here, unlike the average; the highest heart value is
			// returned, or 0 if no row is read.
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { "MAX(value)" },
					ITEMID + " = ? ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getInt(cur.getColumnIndex("MAX(value)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		System.out.println("temp..HR.."+temp);

		return temp;
	}

	//获取心率数据
	public synchronized List<RateValueBean> getHrDataListValue() {
		List<RateValueBean> list = new ArrayList<RateValueBean>();
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE, CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);

			// Chooses how many consecutive samples go into one chart point. Up to 40 samples gives
			// 1, 41 to 79 gives 2, and from 80 up it is count/40 with integer division, so 100
			// gives 2 and 120 gives 3.
			int dataNum = cur.getCount();
			int number = 1;
			if(dataNum <= 40){
				number = 1;
			}else if(dataNum > 40 && dataNum < 80){
				number = 2;
			}else{
				number = dataNum / 40;
			}
			int num = 0;
			int data = 0;

			// Rows come back in the table's default order with no ORDER BY, and each group of
			// number samples becomes one point.
			while ((cur != null) && cur.moveToNext()) {
				num++;
				data += cur.getInt(cur.getColumnIndex(CONTENT));
				// A point closes after every number samples; leftover samples at the end that do
				// not fill a group are dropped.
				if(num % number == 0 ){
					RateValueBean rateValueBean = new RateValueBean();
					rateValueBean.setValue(data/number);
					// The value is the integer mean of the group, and the time is the zero-based
					// index of the group's first sample. With number 2, samples 70 and 72 give
					// value 71 at time "0", and 74 and 76 give 75 at time "2".
					rateValueBean.setTime("" + (num - number));
					// Points are added only while the list holds 40 or fewer, so at most 41 are
					// kept; the running sum is reset only when a point is added.
					if(list.size() <= 40){
						list.add(rateValueBean);
						System.out.println("h........"+data+"...."+ number+"....."+rateValueBean.getTime().toString()+"...."+rateValueBean.getValue().toString());
						data = 0;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return list;
	}
	//获取呼吸数据
	public synchronized List<RateValueBean> getBrDataListValue() {
		List<RateValueBean> list = new ArrayList<RateValueBean>();
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE,  CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_BREATHING_RATE }, null, null, null);

			// Breathing version of getHrDataListValue with the same grouping: 40 or fewer samples
			// gives 1 per point, 41 to 79 gives 2, and otherwise count/40, with at most 41 points.
			int dataNum = cur.getCount();
			int number = 1;
			if(dataNum <= 40){
				number = 1;
			}else if(dataNum > 40 && dataNum < 80){
				number = 2;
			}else{
				number = dataNum / 40;
			}
			int num = 0;
			int data = 0;

			while ((cur != null) && cur.moveToNext()) {
				num++;
				data += cur.getInt(cur.getColumnIndex(CONTENT));
				if(num % number == 0 ){
					RateValueBean rateValueBean = new RateValueBean();
					rateValueBean.setValue(data/number);
					rateValueBean.setTime("" + (num - number));
					if(list.size() <= 40){
						list.add(rateValueBean);
						data = 0;
						System.out.println("b........."+rateValueBean.getTime().toString()+"...."+rateValueBean.getValue().toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return list;
	}
	/**
	 * Every heart-rate value as text, in the table's default order, including zero readings.
	 */
	@Deprecated
	public synchronized List<String> getDataHrAll() {
		List<String> mData = new ArrayList<String>();

		Cursor cur = null;
		String temp = "";
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE,  CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);

			while ((cur != null) && cur.moveToNext()) {
				temp = cur.getString(cur.getColumnIndex(CONTENT));
				mData.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	/**
	 * Every heart-rate value as an Integer, in default order; zero readings are kept.
	 */
	public synchronized ArrayList<Integer> getDataHrAllInteger() {
		ArrayList<Integer> mData = new ArrayList<Integer>();

		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE,  CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);

			while ((cur != null) && cur.moveToNext()) {
				mData.add(cur.getInt(cur.getColumnIndex(CONTENT)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}

	/**
	 * Counts heart-rate samples in six bands set as fractions of maxHeart. With 200 the bands are
	 * up to 100, above 100 to 120, above 120 to 140, above 140 to 160, above 160 to 180, and above
	 * 180.
	 */
	public synchronized Map<String, Integer> getHeartMax(float maxHeart) {
		Map<String, Integer> data = new HashMap<String, Integer>();
		Cursor cur = null;
		try {
			// The thresholds are computed in Java and written into the SQL text, and each CASE
			// yields dateTime only for rows in its band, so COUNT counts exactly those rows.
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] {
							"count(case when value<="+maxHeart*0.5+" then dateTime end) AS heart_0_50",
							"count(case when value>"+maxHeart*0.5+" and value <="+maxHeart*0.6+" then dateTime end) AS heart_50_60",
							"count(case when value>"+maxHeart*0.6+" and value <="+maxHeart*0.7+" then dateTime end) AS heart_60_70",
							"count(case when value>"+maxHeart*0.7+" and value <="+maxHeart*0.8+" then dateTime end) AS heart_70_80",
							"count(case when value>"+maxHeart*0.8+" and value <="+maxHeart*0.9+" then dateTime end) AS heart_80_90",
							"count(case when value>"+maxHeart*0.9+" then dateTime end) AS heart_90"},
					ITEMID + " = ? ",
					new String[] { "" + CODE_HEART_RATE }, null, null, null);
			// An aggregate query without grouping returns one row, so all six keys are filled,
			// with 0 for empty bands, unless the query throws, in which case the map comes back
			// empty.
			while ((cur != null) && cur.moveToNext()) {
				data.put("heart_0_50",cur.getInt(cur.getColumnIndex("heart_0_50")));
				data.put("heart_50_60",cur.getInt(cur.getColumnIndex("heart_50_60")));
				data.put("heart_60_70",cur.getInt(cur.getColumnIndex("heart_60_70")));
				data.put("heart_70_80",cur.getInt(cur.getColumnIndex("heart_70_80")));
				data.put("heart_80_90",cur.getInt(cur.getColumnIndex("heart_80_90")));
				data.put("heart_90",cur.getInt(cur.getColumnIndex("heart_90")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Every breathing value as an Integer, in default order.
	 */
	public synchronized ArrayList<Integer> getDataBrAllInteger() {
		ArrayList<Integer> mData = new ArrayList<Integer>();
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE, CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_BREATHING_RATE }, null, null, null);

			while ((cur != null) && cur.moveToNext()) {
				mData.add(cur.getInt(cur.getColumnIndex(CONTENT)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	/**
	 * Looks up one breathing or heart sample near a time. Unlike getDataHr, it parses the time as
	 * a whole number and widens it by plus or minus 32, for example "1500" gives "1468" to "1532".
	 */
	public synchronized String getDataBr(String type,String data) {

		String temp = "";
		// Long.parseLong runs outside the try, so decimal or non-numeric text throws to the
		// caller.
		String top_data = "" + (Long.parseLong(data) - 32L);
		String bottom_data = "" + (Long.parseLong(data) + 32L);
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE,  CONTENT },
					ITEMID + " = ? AND " + DATE + " between  ? and  ? ",
					new String[] { type,top_data,bottom_data }, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp = cur.getString(cur.getColumnIndex(CONTENT));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}
	/**
	 * Every breathing value as text, in default order.
	 */
	public synchronized List<String> getDataBrAll() {
		List<String> mData = new ArrayList<String>();

		Cursor cur = null;
		String temp = "";
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE, CONTENT },
					ITEMID + " = ? ",
					new String[] { "" + CODE_BREATHING_RATE }, null, null, null);

			while ((cur != null) && cur.moveToNext()) {
				temp = cur.getString(cur.getColumnIndex(CONTENT));
				mData.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}

	/**
	 * Item codes stored in ITEMID that tell heart-rate rows from breathing rows in the shared
	 * table.
	 */
	private String CODE_HEART_RATE = "2";// 心率
	private String CODE_BREATHING_RATE = "5";// 呼吸频率
	/**
	 * Average breathing value with zeros left out, rounded up; for example, 15.1 gives 16, and the
	 * result stays 0 if no row is read.
	 */
	public synchronized int getDataBrAVG() {
		float temp = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { "AVG(value)" },
					ITEMID + " = ?  AND "+ CONTENT + " != 0 ",
					new String[] { "" + CODE_BREATHING_RATE }, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getFloat(cur.getColumnIndex("AVG(value)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return (int) Math.ceil(temp);
	}
	/**
	 * Highest breathing value, with zeros included, or 0 if no row is read.
	 */
	public synchronized int getDataBrMax() {
		int temp = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { "MAX(value)" },
					ITEMID + " = ? ",
					new String[] { "" + CODE_BREATHING_RATE }, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getInt(cur.getColumnIndex("MAX(value)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		System.out.println("temp..br.."+temp);

		return temp;
	}
	/**
	 * 指定时间删除数据库内容
	 * @param day
	 * @param day_
	 * @return
	 */
	public synchronized boolean DelDatebetween(String day,String day_) {

		boolean _flag = false;
		// Called before the try, so the matching close() in the finally block always runs once the
		// count has been raised.
		open();
		try {
			// day and day_ are bound as the inclusive ends of the DATE range in the upper table
			// only; the result is true when at least one row was removed.
			if (sdb.delete(TABLE_MESSAGE, DATE + " between  ? and  ? ", new String[] { day,day_ }) > 0) {
				// 删除成功
				_flag = true;
			} else {
				// 删除失败
				_flag = false;
			}
			System.out.println("_flag................."+_flag);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}

		return _flag;
	}

	/**
	 * Writes heart and breathing samples into the shared table inside one transaction; each
	 * OfflineBean supplies its own item code, time stamp and value.
	 */
	@Deprecated
	public synchronized boolean SaveOfflineData(ArrayList<OfflineBean> HrData,ArrayList<OfflineBean> BrData) {

		boolean _flag = false;
		try {
			// All inserts are committed together. An exception skips setTransactionSuccessful, so
			// endTransaction rolls every row back and the result stays false.
			sdb.beginTransaction();
			for (int i = 0; i < HrData.size(); i++) {
				ContentValues values = new ContentValues();
				values.put(ITEMID, HrData.get(i).item);
				// Appends ".000" so stored times have the same three-decimal form as the bounds
				// that getStringDouble builds for lookups.
				values.put(DATE, HrData.get(i).timeStamp + ".000");
				values.put(CONTENT, HrData.get(i).data);
				sdb.insert(TABLE_MESSAGE_HRANDBR, "", values);
			}
			for (int i = 0; i < BrData.size(); i++) {
				ContentValues values = new ContentValues();
				values.put(ITEMID, BrData.get(i).item);
				values.put(DATE, BrData.get(i).timeStamp + ".000");
				values.put(CONTENT, BrData.get(i).data);
				sdb.insert(TABLE_MESSAGE_HRANDBR, "", values);
			}
			sdb.setTransactionSuccessful();
			_flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sdb.endTransaction();
		}
		return _flag;
	}


	/**
	 * Sums each upper-table column over all rows into slots 0 to 14, in order ONE to FIFTEEN.
	 */
	public synchronized int[] getDataFrontSum() {
		int[] data = new int[15];
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE,
					new String[] {
							 	 "Sum(ONE)",
								 "Sum(TWO)",
								 "Sum(THREE)",
								 "Sum(FOUR)",
								 "Sum(FIVE)",
								 "Sum(SIX)",
								 "Sum(SEVEN)",
								 "Sum(EIGHT)",
								 "Sum(NINE)",
								 "Sum(TEN)",
								 "Sum(ELEVEN)",
								 "Sum(TWELVE)",
								 "Sum(THIRTEEN)",
								 "Sum(FOURTEEN)",
								 "Sum(FIFTEEN)"
					},
					null, null, null, null, null);
			// The aggregate query returns a single row, so this loop runs once; a column with no
			// non-null values sums to NULL and is read through getInt.
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getInt(cur.getColumnIndex("Sum(ONE)"));
				data[1]	= cur.getInt(cur.getColumnIndex("Sum(TWO)"));
				data[2]	= cur.getInt(cur.getColumnIndex("Sum(THREE)"));
				data[3]	= cur.getInt(cur.getColumnIndex("Sum(FOUR)"));
				data[4]	= cur.getInt(cur.getColumnIndex("Sum(FIVE)"));
				data[5]	= cur.getInt(cur.getColumnIndex("Sum(SIX)"));
				data[6]	= cur.getInt(cur.getColumnIndex("Sum(SEVEN)"));
				data[7]	= cur.getInt(cur.getColumnIndex("Sum(EIGHT)"));
				data[8]	= cur.getInt(cur.getColumnIndex("Sum(NINE)"));
				data[9]	= cur.getInt(cur.getColumnIndex("Sum(TEN)"));

				data[10]	= cur.getInt(cur.getColumnIndex("Sum(ELEVEN)"));
				data[11]	= cur.getInt(cur.getColumnIndex("Sum(TWELVE)"));
				data[12]	= cur.getInt(cur.getColumnIndex("Sum(THIRTEEN)"));
				data[13]	= cur.getInt(cur.getColumnIndex("Sum(FOURTEEN)"));
				data[14]	= cur.getInt(cur.getColumnIndex("Sum(FIFTEEN)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Same as getDataFrontSum for the twelve lower-table columns, in slots 0 to 11.
	 */
	public synchronized int[] getDataBackSum() {
		int[] data = new int[12];
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK,
					new String[] {
							 	 "Sum(ONE)",
								 "Sum(TWO)",
								 "Sum(THREE)",
								 "Sum(FOUR)",
								 "Sum(FIVE)",
								 "Sum(SIX)",
								 "Sum(SEVEN)",
								 "Sum(EIGHT)",
								 "Sum(NINE)",
								 "Sum(TEN)",
								 "Sum(ELEVEN)",
								 "Sum(TWELVE)"
					},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getInt(cur.getColumnIndex("Sum(ONE)"));
				data[1]	= cur.getInt(cur.getColumnIndex("Sum(TWO)"));
				data[2]	= cur.getInt(cur.getColumnIndex("Sum(THREE)"));
				data[3]	= cur.getInt(cur.getColumnIndex("Sum(FOUR)"));
				data[4]	= cur.getInt(cur.getColumnIndex("Sum(FIVE)"));
				data[5]	= cur.getInt(cur.getColumnIndex("Sum(SIX)"));
				data[6]	= cur.getInt(cur.getColumnIndex("Sum(SEVEN)"));
				data[7]	= cur.getInt(cur.getColumnIndex("Sum(EIGHT)"));
				data[8]	= cur.getInt(cur.getColumnIndex("Sum(NINE)"));
				data[9]	= cur.getInt(cur.getColumnIndex("Sum(TEN)"));
				data[10]	= cur.getInt(cur.getColumnIndex("Sum(ELEVEN)"));
				data[11]	= cur.getInt(cur.getColumnIndex("Sum(TWELVE)"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Returns every row's value of one column, not a total. item 0 to 14 reads the upper table's
	 * ONE to FIFTEEN, and 15 and above read the lower table.
	 */
	public synchronized ArrayList<Integer> getDataSum(int item) {
		ArrayList<Integer> data = new ArrayList<Integer>();
		Cursor cur = null;
		try {
			// Lower-table index is item minus 15; for example, item 16 gives 1, which
			// getNumberName turns into TWO.
			if(item > 14){
				int top = item - 15;
				cur = sdb.query(TABLE_MESSAGE_BACK,
						new String[] {
								getNumberName(top)
						},null, null, null,null, null);
				while ((cur != null) && cur.moveToNext()) {
					data.add(cur.getInt(cur.getColumnIndex(getNumberName(top))));
				}
			}else{
				cur = sdb.query(TABLE_MESSAGE,
						new String[] {
								getNumberName(item)
						},null, null, null,null, null);
				while ((cur != null) && cur.moveToNext()) {
					data.add(cur.getInt(cur.getColumnIndex(getNumberName(item))));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Maps a zero-based index to its column name, 0 to ONE through 14 to FIFTEEN; any other index
	 * returns an empty string.
	 */
	private String getNumberName(int num){
		String s = "";
		switch(num+1){
			case 1: s = ONE; break;
			case 2: s = TWO; break;
			case 3: s = THREE; break;
			case 4: s = FOUR; break;
			case 5: s = FIVE; break;
			case 6: s = SIX; break;
			case 7: s = SEVEN; break;
			case 8: s = EIGHT; break;
			case 9: s = NINE; break;
			case 10:s = TEN; break;
			case 11: s = ELEVEN; break;
			case 12: s = TWELVE; break;
			case 13: s = THIRTEEN; break;
			case 14: s = FOURTEEN; break;
			case 15: s = FIFTEEN; break;
		}
		return s;
	}

	//背部数据json输出
	public synchronized JSONArray getDataBackJson() {
		JSONArray mData = new JSONArray();
		Cursor cur = null;
		JSONObject map;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				map = new JSONObject();
				// The DATE text is parsed as a BigDecimal so the JSON keeps the decimal time
				// exactly. A null or non-numeric DATE throws, the outer catch ends the loop, and
				// the rows read before it are returned.
				BigDecimal sData = new BigDecimal(cur.getString(cur.getColumnIndex(DATE)));
				map.put(DATE, sData);
				map.put(ONE, cur.getInt(cur.getColumnIndex(ONE)));
				map.put(TWO, cur.getInt(cur.getColumnIndex(TWO)));
				map.put(THREE, cur.getInt(cur.getColumnIndex(THREE)));
				map.put(FOUR, cur.getInt(cur.getColumnIndex(FOUR)));
				map.put(FIVE, cur.getInt(cur.getColumnIndex(FIVE)));
				map.put(SIX, cur.getInt(cur.getColumnIndex(SIX)));
				map.put(SEVEN, cur.getInt(cur.getColumnIndex(SEVEN)));
				map.put(EIGHT, cur.getInt(cur.getColumnIndex(EIGHT)));
				map.put(NINE, cur.getInt(cur.getColumnIndex(NINE)));
				map.put(TEN, cur.getInt(cur.getColumnIndex(TEN)));
				map.put(ELEVEN, cur.getInt(cur.getColumnIndex(ELEVEN)));
				map.put(TWELVE, cur.getInt(cur.getColumnIndex(TWELVE)));
				mData.put(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	//前面数据json输出
	public synchronized JSONArray getDataFrontJson() {
		JSONArray mData = new JSONArray();
		Cursor cur = null;
		JSONObject map;
		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				map = new JSONObject();
				// Same DATE handling as the lower-table export: the first row that cannot be
				// parsed stops the loop, and only the earlier rows are returned.
				BigDecimal sData = new BigDecimal(cur.getString(cur.getColumnIndex(DATE)));
				map.put(DATE, sData);
				map.put(ONE, cur.getInt(cur.getColumnIndex(ONE)));
				map.put(TWO, cur.getInt(cur.getColumnIndex(TWO)));
				map.put(THREE, cur.getInt(cur.getColumnIndex(THREE)));
				map.put(FOUR, cur.getInt(cur.getColumnIndex(FOUR)));
				map.put(FIVE, cur.getInt(cur.getColumnIndex(FIVE)));
				map.put(SIX, cur.getInt(cur.getColumnIndex(SIX)));
				map.put(SEVEN, cur.getInt(cur.getColumnIndex(SEVEN)));
				map.put(EIGHT, cur.getInt(cur.getColumnIndex(EIGHT)));
				map.put(NINE, cur.getInt(cur.getColumnIndex(NINE)));
				map.put(TEN, cur.getInt(cur.getColumnIndex(TEN)));
				map.put(ELEVEN, cur.getInt(cur.getColumnIndex(ELEVEN)));
				map.put(TWELVE, cur.getInt(cur.getColumnIndex(TWELVE)));
				map.put(THIRTEEN, cur.getInt(cur.getColumnIndex(THIRTEEN)));
				map.put(FOURTEEN, cur.getInt(cur.getColumnIndex(FOURTEEN)));
				map.put(FIFTEEN, cur.getInt(cur.getColumnIndex(FIFTEEN)));
				mData.put(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	//心率呼吸数据json输出
	public synchronized JSONArray getDataHrAndBrJson() {
		JSONArray mData = new JSONArray();
		Cursor cur = null;
		JSONObject map;
		try {
			// Exports every heart and breathing row with its time, item code and value, so readers
			// can tell the two kinds apart by ITEMID.
			cur = sdb.query(TABLE_MESSAGE_HRANDBR, new String[] { DATE,CONTENT,ITEMID},
					null, null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				map = new JSONObject();
				BigDecimal sData = new BigDecimal(cur.getString(cur.getColumnIndex(DATE)));
				map.put(DATE, sData);
				map.put(ITEMID, cur.getInt(cur.getColumnIndex(ITEMID)));
				map.put(CONTENT, cur.getInt(cur.getColumnIndex(CONTENT)));
				mData.put(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}

	/**
	 * Counts upper-table rows whose named column is at or above data. It returns 0 if the query
	 * throws, and field must be a column name because it is written into the SQL.
	 */
	public synchronized int getDataNum(String field,int data) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},field + " >= '" + data + "'", null, null, null, null);
			count = cur.getCount();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Counts upper-table rows with data at or above the lower bound and below datas, the upper
	 * bound being exclusive.
	 */
	public synchronized int getDataNum(String field,int data,int datas) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					field + " >= '" + data + "' and "+ field + " < " + datas,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Lower-table version of getDataNum with only a lower bound.
	 */
	public synchronized int getBackDataNum(String field,int data) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					field + " >= '" + data + "'", null,null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Lower-table count with data inclusive and datas exclusive.
	 */
	public synchronized int getBackDataNum(String field,int data,int datas) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					field + " >= '" + data + "' and "+ field + " < " + datas,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	public synchronized int getDataNum(String field,int data,String startTime ,String finishTime) {
		int count = 0;
		Cursor cur = null;
		try {
			// startTime and finishTime go into the SQL text unquoted, so they must be numeric
			// text; both ends of the time range are inclusive.
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					field + " >= '" + data + "' and "+ DATE +" between " + startTime + " and " + finishTime,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Lower-table count of values at or above data within an inclusive time range given as numeric
	 * text.
	 */
	public synchronized int getBackDataNum(String field,int data,String startTime ,String finishTime) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					field + " >= '" + data + "' and "+ DATE +" between " + startTime + " and " + finishTime,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Lower-table count combining the half-open value range with the inclusive time range.
	 */
	public synchronized int getBackDataNum(String field,int data,int datas,String startTime ,String finishTime) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE},
					field + " >= '" + data + "' and "+ field + " < " + datas +" and "+ DATE +" between " + startTime + " and " + finishTime,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	/**
	 * Upper-table count combining the half-open value range with the inclusive time range.
	 */
	public synchronized int getDataNum(String field,int data,int datas ,String startTime ,String finishTime) {
		int count = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE, new String[] { DATE,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE,TEN,ELEVEN,TWELVE,THIRTEEN,FOURTEEN,FIFTEEN},
					field + " >= '" + data + "' and "+ field + " < " + datas +" and "+ DATE +" between " + startTime + " and " + finishTime,null, null, null, null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return count;
	}
	//生理年龄性别选择器
	private int getSexBooleanInteger(){
		return 1;
	}
	/**
	 * Entries start as null and are filled from the single aggregate row, so they stay null only
	 * when the query throws.
	 */
	public synchronized Float[] getFrontDataIemg() {
		Float[] data = new Float[15];
		Cursor cur = null;
		try {
			// Each column is scaled by 0.01 and 0.064 before summing; for example, values 100 and
			// 200 give (100 + 200) * 0.00064 = 0.192.
			cur = sdb.query(TABLE_MESSAGE,new String[]{
							 
								 "Sum("+ONE+" * 0.01 * 0.064 ) AS I_ONE",
								 "Sum("+TWO+" * 0.01 * 0.064 ) AS I_TWO",
								 "Sum("+THREE+" * 0.01 * 0.064 ) AS I_THREE",
								 "Sum("+FOUR+" * 0.01 * 0.064 ) AS I_FOUR",
								 "Sum("+FIVE+" * 0.01 * 0.064 ) AS I_FIVE",
								 "Sum("+SIX+" * 0.01 * 0.064 ) AS I_SIX",
								 "Sum("+SEVEN+" * 0.01 * 0.064 ) AS I_SEVEN",
								 "Sum("+EIGHT+" * 0.01 * 0.064 ) AS I_EIGHT",
								 "Sum("+NINE+" * 0.01 * 0.064 ) AS I_NINE",

								 "Sum("+TEN+" * 0.01 * 0.064 ) AS I_TEN",
								 "Sum("+ELEVEN+" * 0.01 * 0.064 ) AS I_ELEVEN",
								 "Sum("+TWELVE+" * 0.01 * 0.064 ) AS I_TWELVE",
								 "Sum("+THIRTEEN+" * 0.01 * 0.064 ) AS I_THIRTEEN",
								 "Sum("+FOURTEEN+" * 0.01 * 0.064 ) AS I_FOURTEEN",
								 "Sum("+FIFTEEN+" * 0.01 * 0.064 ) AS I_FIFTEEN"
							

					},null,null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getFloat(cur.getColumnIndex("I_ONE"));
				data[1]	= cur.getFloat(cur.getColumnIndex("I_TWO"));
				data[2]	= cur.getFloat(cur.getColumnIndex("I_THREE"));
				data[3]	= cur.getFloat(cur.getColumnIndex("I_FOUR"));
				data[4]	= cur.getFloat(cur.getColumnIndex("I_FIVE"));
				data[5]	= cur.getFloat(cur.getColumnIndex("I_SIX"));
				data[6]	= cur.getFloat(cur.getColumnIndex("I_SEVEN"));
				data[7]	= cur.getFloat(cur.getColumnIndex("I_EIGHT"));
				data[8]	= cur.getFloat(cur.getColumnIndex("I_NINE"));
				data[9]	= cur.getFloat(cur.getColumnIndex("I_TEN"));

				data[10]	= cur.getFloat(cur.getColumnIndex("I_ELEVEN"));
				data[11]	= cur.getFloat(cur.getColumnIndex("I_TWELVE"));
				data[12]	= cur.getFloat(cur.getColumnIndex("I_THIRTEEN"));
				data[13]	= cur.getFloat(cur.getColumnIndex("I_FOURTEEN"));
				data[14]	= cur.getFloat(cur.getColumnIndex("I_FIFTEEN"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Lower-table version of the scaled sums, filling slots 0 to 11 from ONE to TWELVE.
	 */
	public synchronized Float[] getBackDataIemg() {
		Float[] data = new Float[12];
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK,new String[]{
							 
								 "Sum("+ONE+" * 0.01 * 0.064 ) AS I_ONE",
								 "Sum("+TWO+" * 0.01 * 0.064 ) AS I_TWO",
								 "Sum("+THREE+" * 0.01 * 0.064 ) AS I_THREE",
								 "Sum("+FOUR+" * 0.01 * 0.064 ) AS I_FOUR",
								 "Sum("+FIVE+" * 0.01 * 0.064 ) AS I_FIVE",
								 "Sum("+SIX+" * 0.01 * 0.064 ) AS I_SIX",
								 "Sum("+SEVEN+" * 0.01 * 0.064 ) AS I_SEVEN",
								 "Sum("+EIGHT+" * 0.01 * 0.064 ) AS I_EIGHT",
								 "Sum("+NINE+" * 0.01 * 0.064 ) AS I_NINE",

								 "Sum("+TEN+" * 0.01 * 0.064 ) AS I_TEN",
								 "Sum("+ELEVEN+" * 0.01 * 0.064 ) AS I_ELEVEN",
								 "Sum("+TWELVE+" * 0.01 * 0.064 ) AS I_TWELVE"
								



					},null,null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getFloat(cur.getColumnIndex("I_ONE"));
				data[1]	= cur.getFloat(cur.getColumnIndex("I_TWO"));
				data[2]	= cur.getFloat(cur.getColumnIndex("I_THREE"));
				data[3]	= cur.getFloat(cur.getColumnIndex("I_FOUR"));
				data[4]	= cur.getFloat(cur.getColumnIndex("I_FIVE"));
				data[5]	= cur.getFloat(cur.getColumnIndex("I_SIX"));
				data[6]	= cur.getFloat(cur.getColumnIndex("I_SEVEN"));
				data[7]	= cur.getFloat(cur.getColumnIndex("I_EIGHT"));
				data[8]	= cur.getFloat(cur.getColumnIndex("I_NINE"));
				data[9]	= cur.getFloat(cur.getColumnIndex("I_TEN"));
				data[10]	= cur.getFloat(cur.getColumnIndex("I_ELEVEN"));
				data[11]	= cur.getFloat(cur.getColumnIndex("I_TWELVE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * The same scaled sums limited to rows whose DATE lies inside an inclusive range; the range
	 * ends are spliced in unquoted and must be numeric text.
	 */
	public synchronized Float[] getFrontDataIemgTime(String startTime ,String finishTime) {
		Float[] data = new Float[15];
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE,new String[]{
							 
								 "Sum("+ONE+" * 0.01 * 0.064 ) AS I_ONE",
								 "Sum("+TWO+" * 0.01 * 0.064 ) AS I_TWO",
								 "Sum("+THREE+" * 0.01 * 0.064 ) AS I_THREE",
								 "Sum("+FOUR+" * 0.01 * 0.064 ) AS I_FOUR",
								 "Sum("+FIVE+" * 0.01 * 0.064 ) AS I_FIVE",
								 "Sum("+SIX+" * 0.01 * 0.064 ) AS I_SIX",
								 "Sum("+SEVEN+" * 0.01 * 0.064 ) AS I_SEVEN",
								 "Sum("+EIGHT+" * 0.01 * 0.064 ) AS I_EIGHT",
								 "Sum("+NINE+" * 0.01 * 0.064 ) AS I_NINE",

								 "Sum("+TEN+" * 0.01 * 0.064 ) AS I_TEN",
								 "Sum("+ELEVEN+" * 0.01 * 0.064 ) AS I_ELEVEN",
								 "Sum("+TWELVE+" * 0.01 * 0.064 ) AS I_TWELVE",
								 "Sum("+THIRTEEN+" * 0.01 * 0.064 ) AS I_THIRTEEN",
								 "Sum("+FOURTEEN+" * 0.01 * 0.064 ) AS I_FOURTEEN",
								 "Sum("+FIFTEEN+" * 0.01 * 0.064 ) AS I_FIFTEEN"

					},DATE +" between " + startTime + " and " + finishTime,null, null, null,null);
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getFloat(cur.getColumnIndex("I_ONE"));
				data[1]	= cur.getFloat(cur.getColumnIndex("I_TWO"));
				data[2]	= cur.getFloat(cur.getColumnIndex("I_THREE"));
				data[3]	= cur.getFloat(cur.getColumnIndex("I_FOUR"));
				data[4]	= cur.getFloat(cur.getColumnIndex("I_FIVE"));
				data[5]	= cur.getFloat(cur.getColumnIndex("I_SIX"));
				data[6]	= cur.getFloat(cur.getColumnIndex("I_SEVEN"));
				data[7]	= cur.getFloat(cur.getColumnIndex("I_EIGHT"));
				data[8]	= cur.getFloat(cur.getColumnIndex("I_NINE"));
				data[9]	= cur.getFloat(cur.getColumnIndex("I_TEN"));

				data[10]	= cur.getFloat(cur.getColumnIndex("I_ELEVEN"));
				data[11]	= cur.getFloat(cur.getColumnIndex("I_TWELVE"));
				data[12]	= cur.getFloat(cur.getColumnIndex("I_THIRTEEN"));
				data[13]	= cur.getFloat(cur.getColumnIndex("I_FOURTEEN"));
				data[14]	= cur.getFloat(cur.getColumnIndex("I_FIFTEEN"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}
	/**
	 * Lower-table scaled sums over an inclusive time range, with the range ends given as numeric
	 * text.
	 */
	public synchronized Float[] getBackDataIemgTime(String startTime ,String finishTime) {
		Float[] data = new Float[12];
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_BACK,new String[]{
							 
								 "Sum("+ONE+" * 0.01 * 0.064 ) AS I_ONE",
								 "Sum("+TWO+" * 0.01 * 0.064 ) AS I_TWO",
								 "Sum("+THREE+" * 0.01 * 0.064 ) AS I_THREE",
								 "Sum("+FOUR+" * 0.01 * 0.064 ) AS I_FOUR",
								 "Sum("+FIVE+" * 0.01 * 0.064 ) AS I_FIVE",
								 "Sum("+SIX+" * 0.01 * 0.064 ) AS I_SIX",
								 "Sum("+SEVEN+" * 0.01 * 0.064 ) AS I_SEVEN",
								 "Sum("+EIGHT+" * 0.01 * 0.064 ) AS I_EIGHT",
								 "Sum("+NINE+" * 0.01 * 0.064 ) AS I_NINE",

								 "Sum("+TEN+" * 0.01 * 0.064 ) AS I_TEN",
								 "Sum("+ELEVEN+" * 0.01 * 0.064 ) AS I_ELEVEN",
								 "Sum("+TWELVE+" * 0.01 * 0.064 ) AS I_TWELVE"


					},DATE +" between " + startTime + " and " + finishTime,null, null, null,null);
			while ((cur != null) && cur.moveToNext()) {
				data[0]	= cur.getFloat(cur.getColumnIndex("I_ONE"));
				data[1]	= cur.getFloat(cur.getColumnIndex("I_TWO"));
				data[2]	= cur.getFloat(cur.getColumnIndex("I_THREE"));
				data[3]	= cur.getFloat(cur.getColumnIndex("I_FOUR"));
				data[4]	= cur.getFloat(cur.getColumnIndex("I_FIVE"));
				data[5]	= cur.getFloat(cur.getColumnIndex("I_SIX"));
				data[6]	= cur.getFloat(cur.getColumnIndex("I_SEVEN"));
				data[7]	= cur.getFloat(cur.getColumnIndex("I_EIGHT"));
				data[8]	= cur.getFloat(cur.getColumnIndex("I_NINE"));
				data[9]	= cur.getFloat(cur.getColumnIndex("I_TEN"));

				data[10]	= cur.getFloat(cur.getColumnIndex("I_ELEVEN"));
				data[11]	= cur.getFloat(cur.getColumnIndex("I_TWELVE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return data;
	}

	/**
	 * Free-type log table, cleared by the delete-all methods and filled by saveNewDatabase.
	 */
	private final String TABLE_FREE_TYPE_LOG = "tb_free_log_data";
	/**
	 * Paired table where each row holds one heart value and one breathing value, written by
	 * saveNewDatabase and read by the getNewDatabase methods.
	 */
	private final String TABLE_MESSAGE_HRANDBR_NEW = "tb_bpHrBr_data";
	/**
	 * 数据取得
	 * @return ArrayList<TrainRecordingBean> mData
	 */
	public synchronized ArrayList<TrainRecordingBean> getDataRecord() {
		ArrayList<TrainRecordingBean> mData = new ArrayList<TrainRecordingBean>();

		Cursor cur = null;
		try {
			// Skips log rows without a time, and reads the stored time as an int.
			cur = sdb.query(TABLE_FREE_TYPE_LOG, new String[] { DATE,FREETYPE,DESCRIBE }, DATE + " is not null ", null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				TrainRecordingBean bean = new TrainRecordingBean();
				int dateTime = cur.getInt(cur.getColumnIndex(DATE));
				String freeType = cur.getString(cur.getColumnIndex(FREETYPE));
				String describe = cur.getString(cur.getColumnIndex(DESCRIBE));
				bean.setFreeType(freeType);
				bean.setDateTime(dateTime);
				bean.setDescribe(describe);

				mData.add(bean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}

	public synchronized boolean saveNewDatabase(List<Integer> HrData,List<Integer> BrData,@Nullable List<TrainRecordingBean> recordList) {

		boolean _flag = false;
		try {
			// Heart and breathing pairs and the log entries are committed together; any exception
			// rolls back both parts and returns false.
			sdb.beginTransaction();
			if(HrData != null && HrData.size() > 0){
				// Breathing data may be shorter than heart data, so a padded copy is made. With 3
				// heart values and 1 breathing value b0, the rows get b0, 0, 0. Extra breathing
				// values beyond the heart count are not written.
				if (HrData.size() > BrData.size()) {
					ArrayList<Integer> newBr = new ArrayList<>();
					for (int i = 0; i < HrData.size(); i++) {
						if (i < BrData.size()) {
							newBr.add(BrData.get(i));
						} else {
							newBr.add(0);
						}
					}
					// The argument is replaced by a new list, so the caller's breathing list is
					// not padded.
					BrData = new ArrayList<>(newBr);
				}
				for (int i = 0; i < HrData.size(); i++) {
					ContentValues values = new ContentValues();
					values.put(HRRATE, HrData.get(i));
					values.put(BRRATE, BrData.get(i));
					sdb.insert(TABLE_MESSAGE_HRANDBR_NEW, "", values);
				}
			}
			if(recordList != null){
				// Reverses the caller's list in place before inserting, so the caller sees it in
				// reversed order afterwards and the rows are written last-first.
				Collections.reverse(recordList);
				for (int i = 0; i < recordList.size(); i++) {
					ContentValues values = new ContentValues();
					values.put(DATE, recordList.get(i).getDateTime());
					values.put(DESCRIBE, recordList.get(i).getDescribe());
					values.put(FREETYPE, recordList.get(i).getFreeType());
					sdb.insert(TABLE_FREE_TYPE_LOG, "", values);
				}
			}
			// The flag means only that no exception was thrown; SQLiteDatabase.insert reports a
			// failed row by returning -1 rather than throwing.
			sdb.setTransactionSuccessful();
			_flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sdb.endTransaction();
		}
		return _flag;
	}
	/**
	 * Highest heart value in the paired table, or 0 if no row is read.
	 */
	public synchronized int getNewDatabaseHrMax() {
		int temp = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "MAX("+HRRATE+")" },
					null,
					null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getInt(cur.getColumnIndex("MAX("+HRRATE+")"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}
	/**
	 * Highest breathing value in the paired table, or 0 if no row is read.
	 */
	public synchronized int getNewDatabaseBrMax() {
		int temp = 0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "MAX("+BRRATE+")" },
					null,
					null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getInt(cur.getColumnIndex("MAX("+BRRATE+")"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return temp;
	}
	/**
	 * Average of the non-zero heart values in the paired table, rounded up; for example, 80.4
	 * gives 81.
	 */
	public synchronized int getNewDatabaseHrAVG() {
		double temp = 0.0;
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "AVG(hrRate)" },
					"hrRate != 0 ", null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				temp   = cur.getDouble(cur.getColumnIndex("AVG(hrRate)"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return (int) Math.ceil(temp);
	}
	/**
	 * Every heart value from the paired table in default order, zeros included.
	 */
	public synchronized ArrayList<Integer> getNewDatabaseHrList() {
		ArrayList<Integer> mData = new ArrayList<Integer>();

		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "hrRate" }, null,
					null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				int temp = cur.getInt(cur.getColumnIndex(HRRATE));
				mData.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	//心率图表列表
	public synchronized List<RateValueBean> getNewDatabaseHrChart() {
		List<RateValueBean> list = new ArrayList<RateValueBean>();
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "hrRate" },
					null, null, null, null, null);

			// Same grouping as getHrDataListValue, applied to the paired table's hrRate: group
			// size 1, 2 or count/40, integer means, the group's first index as time, and at most
			// 41 points.
			int dataNum = cur.getCount();
			int number = 1;
			if(dataNum <= 40){
				number = 1;
			}else if(dataNum > 40 && dataNum < 80){
				number = 2;
			}else{
				number = dataNum / 40;
			}
			int num = 0;
			int data = 0;

			while ((cur != null) && cur.moveToNext()) {
				num++;
				data += cur.getInt(cur.getColumnIndex(HRRATE));
				if(num % number == 0 ){
					RateValueBean rateValueBean = new RateValueBean();
					rateValueBean.setValue(data/number);
					rateValueBean.setTime("" + (num - number));
					if(list.size() <= 40){
						list.add(rateValueBean);
						data = 0;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return list;
	}
	/**
	 * Every breathing value from the paired table in default order, zeros included.
	 */
	public synchronized List<Integer> getNewDatabaseBrList() {
		List<Integer> mData = new ArrayList<Integer>();

		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "brRate" }, null,
					null, null, null, null);
			while ((cur != null) && cur.moveToNext()) {
				int temp = cur.getInt(cur.getColumnIndex(BRRATE));
				mData.add(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return mData;
	}
	//呼吸图表列表
	public synchronized List<RateValueBean> getNewDatabaseBrChart() {
		List<RateValueBean> list = new ArrayList<RateValueBean>();
		Cursor cur = null;
		try {
			cur = sdb.query(TABLE_MESSAGE_HRANDBR_NEW, new String[] { "brRate" },
					null, null, null, null, null);

			// Chart points for brRate, built with the same group size, integer mean, first-index
			// time and 41-point limit as the heart chart.
			int dataNum = cur.getCount();
			int number = 1;
			if(dataNum <= 40){
				number = 1;
			}else if(dataNum > 40 && dataNum < 80){
				number = 2;
			}else{
				number = dataNum / 40;
			}
			int num = 0;
			int data = 0;

			while ((cur != null) && cur.moveToNext()) {
				num++;
				data += cur.getInt(cur.getColumnIndex(BRRATE));
				if(num % number == 0 ){
					RateValueBean rateValueBean = new RateValueBean();
					rateValueBean.setValue(data/number);
					rateValueBean.setTime("" + (num - number));
					if(list.size() <= 40){
						list.add(rateValueBean);
						data = 0;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return list;
	}

	/**
	 * Writes each operation record as one row inside one transaction. A null or empty list still
	 * commits an empty transaction and returns true.
	 */
	public boolean saveOperationRecord(ArrayList<OperationRecordBean> operationRecordList){
		boolean _flag = false;
		try {
			sdb.beginTransaction();
			if(operationRecordList != null && operationRecordList.size() > 0){
				for (int i = 0; i < operationRecordList.size(); i++) {
					ContentValues values = new ContentValues();
					// Bean fields are mapped to differently named columns (offset to offsets, desc
					// to descs, extens to extends).
					values.put("stamp", operationRecordList.get(i).stamp);
					values.put("offsets", operationRecordList.get(i).offset);
					values.put("type", operationRecordList.get(i).type);
					values.put("descs", operationRecordList.get(i).desc);
					values.put("rssi", operationRecordList.get(i).rssi);
					values.put("extends", operationRecordList.get(i).extens);
					sdb.insert("tb_bpOperation_data", "", values);
				}
			}
			sdb.setTransactionSuccessful();
			_flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			sdb.endTransaction();
		}
		return _flag;
	}
}
