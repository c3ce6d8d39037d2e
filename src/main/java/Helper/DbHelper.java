/*
 * Keeps the game's truths, dares, players, wins and an image-state row in a local SQLite database
 * of five tables, created on first open and rebuilt empty when the version changes. Each table has
 * an add method, a get-all method, a delete-by-id method and a Check method that reports whether
 * any row exists; WIN also has an update. Each Get method reads its first row before testing for
 * more, so callers run the matching Check first, as CustomAdapter and CustomScore do. Every method
 * fetches the database through getWritableDatabase itself, so no connection is held in a field.
 */
package Helper;

import Manger.DareHelper;
import Manger.ImageManager;
import Manger.PlayerHelper;
import Manger.TruthHelper;
import Manger.WinHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper
{
    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on an existing database, which
     * drops every table and its rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "TruthDare";

    /**
     * These table names and the column keys below are written into the stored schema. onCreate
     * runs only for a new database file, so renaming one needs a version bump; otherwise existing
     * installs keep the old names and the queries below stop matching them.
     */
    private static final String TABLE_NAME_DARE = "DARE";
    private static final String TABLE_NAME_TRUTH = "TRUTH";
    private static final String TABLE_NAME_PLAYER = "PLAYER";
    private static final String TABLE_NAME_WIN = "WIN";
    private static final String TABLE_NAME_IMAGESTATE= "IMAGESTATE";


    private static final String KEY_PLAYER_ID = "player_id";
    private static final String KEY_PLAYER_NAME = "player_name";

    private static final String KEY_DARE_ID = "dare_id";
    private static final String KEY_DARE = "dare";
    private static final String KEY_WIN_ID = "win_id";
    private static final String KEY_WIN_NAME = "win_name";
    private static final String KEY_WIN_FID = "f_id";

    private static final String KEY_TRUTH_ID = "trtuh_id";
    private static final String KEY_TRUTH = "trth";

    private static final String KEY_IMAGESTATE_ID = "img_id";
    private static final String KEY_IMAGESTATE = "img_state";


    /**
     * AUTOINCREMENT makes SQLite hand out ids starting at 1 and never reuse the id of a deleted
     * row, so an id read earlier from GetTruth still names at most one row.
     */
    private final String CREATE_TABLE_TRUTH= "CREATE TABLE "+ TABLE_NAME_TRUTH + " ("+
            KEY_TRUTH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
            KEY_TRUTH + " TEXT)";

    private final String CREATE_TABLE_DARE= "CREATE TABLE "+ TABLE_NAME_DARE + " ("+
            KEY_DARE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
            KEY_DARE + " TEXT)";

    private final String CREATE_TABLE_PLAYER= "CREATE TABLE "+ TABLE_NAME_PLAYER + " ("+
            KEY_PLAYER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
            KEY_PLAYER_NAME + " TEXT)";

    /**
     * f_id is the column GetWin sorts by, largest first.
     */
    private final String CREATE_TABLE_WIN= "CREATE TABLE "+ TABLE_NAME_WIN + " ("+
            KEY_WIN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
            KEY_WIN_NAME + " TEXT,"+
            KEY_WIN_FID + " INTEGER)";

    /**
     * There is no primary key here: two inserts with the same img_id make two rows, and
     * DeleteImageState removes all of them at once.
     */
    private final String CREATE_TABLE_IMAGESTATE= "CREATE TABLE "+ TABLE_NAME_IMAGESTATE + " ("+
            KEY_IMAGESTATE_ID + " INTEGER,"+
            KEY_IMAGESTATE + " INTEGER)";

    public DbHelper(Context context)
    {
        // A null CursorFactory selects the platform's default cursor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, during the first
     * getWritableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_DARE);
        db.execSQL(CREATE_TABLE_TRUTH );
        db.execSQL(CREATE_TABLE_PLAYER);
        db.execSQL(CREATE_TABLE_WIN);
        db.execSQL(CREATE_TABLE_IMAGESTATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping these tables discards every truth, dare, player and win row and the stored
        // bottle before the schema is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TRUTH);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_DARE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PLAYER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_WIN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_IMAGESTATE);
        // Rebuilds all five tables, empty, with the current schema.
        onCreate(db);
    }

    //Truth
    public void add_truth(TruthHelper truthHelper)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Only the text is written; SQLite assigns trtuh_id, so any id set on truthHelper is
        // ignored.
        values.put(KEY_TRUTH, truthHelper.getTruth());

        // insert returns the new row id, or -1 on failure; neither value is passed back to the
        // caller.
        db.insert(TABLE_NAME_TRUTH, null, values);
        // Closes the connection after writing; the next method reopens it through
        // getWritableDatabase.
        db.close();
    }
    public List<TruthHelper> GetTruth()
    {
        List<TruthHelper> truthModelList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        // SELECT * returns columns in CREATE order, so index 0 below is trtuh_id and index 1 is
        // trth; reordering CREATE_TABLE_TRUTH would shift them.
        String GET_TRUTHS = " SELECT * FROM " + TABLE_NAME_TRUTH;
        Cursor cursor = db.rawQuery(GET_TRUTHS, null);
        cursor.moveToFirst();

        // Precondition: the table holds at least one row. The do-while reads the current row
        // before its first moveToNext test, so TruthCheck must return true first. With three rows
        // the body runs three times, and the third moveToNext returns false.
        do
        {
            TruthHelper truthModel = new TruthHelper();
            truthModel.setTruth_id(cursor.getInt(0));
            truthModel.setTruth(cursor.getString(1));
            truthModelList.add(truthModel);

        }while(cursor.moveToNext());

        cursor.close();
        return truthModelList;

    }
    public void DeleteTruth(int t)
    {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes the row whose id equals t, giving a clause such as trtuh_id=5; an id with no row
        // deletes nothing.
        db.delete(TABLE_NAME_TRUTH,KEY_TRUTH_ID + "=" + t,null);
    }

    //DARE
    public void add_dare(DareHelper dareHelper)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Same pattern as add_truth: only the text is stored, and dare_id comes from SQLite.
        values.put(KEY_DARE, dareHelper.getDare());

        db.insert(TABLE_NAME_DARE, null, values);
        db.close();
    }
    public List<DareHelper> GetDare()
    {
        List<DareHelper> dareModelList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        String GET_DARES = " SELECT * FROM " + TABLE_NAME_DARE;
        Cursor cursor = db.rawQuery(GET_DARES, null);
        cursor.moveToFirst();

        // Same rule as GetTruth: at least one row is needed, so DareCheck is called first.
        do
        {
            DareHelper dareModel = new DareHelper();
            dareModel.setDare_id(cursor.getInt(0));
            dareModel.setDare(cursor.getString(1));
            dareModelList.add(dareModel);

        }while(cursor.moveToNext());

        cursor.close();
        return dareModelList;

    }
    public void DeleteDare(int t)
    {
        SQLiteDatabase db = getWritableDatabase();
        // Removes the dare whose dare_id equals t; CustomAdapter passes an id it found by matching
        // the text.
        db.delete(TABLE_NAME_DARE,KEY_DARE_ID + "=" + t,null);
    }

    //PLAYER
    public void add_player(PlayerHelper playerHelper)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // Only the name is stored; player_id comes from SQLite, so two players with the same name
        // get distinct ids.
        values.put(KEY_PLAYER_NAME, playerHelper.getPlayer_name());

        db.insert(TABLE_NAME_PLAYER, null, values);
        db.close();
    }
    public List<PlayerHelper> GetPlayer()
    {
        List<PlayerHelper> playerModelList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        String GET_Players = " SELECT * FROM " + TABLE_NAME_PLAYER;
        Cursor cursor = db.rawQuery(GET_Players, null);
        cursor.moveToFirst();

        // At least one row is needed here; PlayerCheck reports whether there is one.
        do
        {
            PlayerHelper playerModel = new PlayerHelper();
            playerModel.setPlayer_id(cursor.getInt(0));
            playerModel.setPlayer_name(cursor.getString(1));
            playerModelList.add(playerModel);

        }while(cursor.moveToNext());

        cursor.close();
        return playerModelList;

    }
    public void DeletePlayer(int t)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME_PLAYER,KEY_PLAYER_ID + "=" + t,null);
    }

    //WIN
    public void add_win(WinHelper winHelper)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_WIN_NAME, winHelper.getWin());
        // f_id is stored beside the name and decides the row's place in GetWin.
        values.put(KEY_WIN_FID, winHelper.getF_id());


        db.insert(TABLE_NAME_WIN, null, values);
        db.close();
    }
    public List<WinHelper> GetWin()
    {
        List<WinHelper>winHelperList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        // Sorted by f_id descending: rows with f_id 3, 7 and 5 come back as 7, 5, 3. The order of
        // rows with equal f_id values is left to SQLite.
        String GET_WINS = " SELECT * FROM " + TABLE_NAME_WIN + " ORDER BY " +KEY_WIN_FID + " DESC ";
        Cursor cursor = db.rawQuery(GET_WINS, null);
        cursor.moveToFirst();

        do
        {
            WinHelper winHelper = new WinHelper();
            winHelper.setWin_id(cursor.getInt(0));
            winHelper.setWin(cursor.getString(1));
            // Column 2 is f_id, the third column declared in CREATE_TABLE_WIN.
            winHelper.setF_id(cursor.getInt(2));

            winHelperList.add(winHelper);

        }while(cursor.moveToNext());

        cursor.close();
        return winHelperList;

    }
    public void DeleteWin(int t)
    {
        SQLiteDatabase db = getWritableDatabase();
        // Removes the win whose win_id equals t.
        db.delete(TABLE_NAME_WIN,KEY_WIN_ID + "=" + t,null);
    }

    //IMAGESTATE
    public void add_Imagestate(ImageManager imageManager)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        // The caller supplies img_id here, unlike the other tables, whose ids SQLite assigns.
        values.put(KEY_IMAGESTATE_ID, imageManager.getImageId());
        values.put(KEY_IMAGESTATE, imageManager.getImageState());

        db.insert(TABLE_NAME_IMAGESTATE, null, values);
        db.close();
    }
    public List<ImageManager> GetImageState()
    {
        List<ImageManager> ImageStateList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();
        String GET_IMAGESTATES= " SELECT * FROM " + TABLE_NAME_IMAGESTATE;
        Cursor cursor = db.rawQuery(GET_IMAGESTATES, null);
        cursor.moveToFirst();

        // Only the first row is read, so the list holds a single element. The table must contain a
        // row, which ImageStateCheck reports.
        ImageManager imageManager = new ImageManager();
        imageManager.setImageId(cursor.getInt(0));
        imageManager.setImageState(cursor.getInt(1));

        ImageStateList.add(imageManager);
        cursor.close();
        return ImageStateList;

    }
    public void DeleteImageState(int t)
    {
        SQLiteDatabase db = getWritableDatabase();
        // The match is on img_id, so every row with that id is removed.
        db.delete(TABLE_NAME_IMAGESTATE,KEY_IMAGESTATE_ID + "=" + t,null);
    }

    //UPDATE
    public void update_WIN(WinHelper winHelper)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN_NAME, winHelper.getWin());
        values.put(KEY_WIN_FID, winHelper.getF_id());

        // Rewrites the name and f_id of the row whose win_id equals winHelper.getWin_id(). That id
        // must come from GetWin: a new WinHelper's id is 0 and AUTOINCREMENT ids start at 1, so no
        // row would change.
        db.update(TABLE_NAME_WIN, values, KEY_WIN_ID + "=" + winHelper.getWin_id(),null);
    }


    public boolean DareCheck()
    {
        SQLiteDatabase db = getWritableDatabase();
        // Passing null for every argument selects all rows of DARE; only the count is used.
        Cursor cur = db.query(TABLE_NAME_DARE, null, null, null, null, null, null);
        // True when the table has at least one row, the condition GetDare needs.
        boolean any = cur.getCount() > 0;
        cur.close();
        return any;
    }
    public boolean TruthCheck()
    {
        SQLiteDatabase st = getWritableDatabase();
        // Same count test as DareCheck, applied to TRUTH.
        Cursor cur = st.query(TABLE_NAME_TRUTH, null, null, null, null, null, null);
        boolean any = cur.getCount() > 0;
        cur.close();
        return any;
    }
    public boolean PlayerCheck()
    {
        SQLiteDatabase st = getWritableDatabase();
        Cursor cur = st.query(TABLE_NAME_PLAYER, null, null, null, null, null, null);
        boolean any = cur.getCount() > 0;
        cur.close();
        return any;
    }
    public boolean ImageStateCheck()
    {
        SQLiteDatabase st = getWritableDatabase();
        // True once add_Imagestate has stored a row; GetImageState needs one.
        Cursor cur = st.query(TABLE_NAME_IMAGESTATE, null, null, null, null, null, null);
        boolean any = cur.getCount() > 0;
        cur.close();
        return any;
    }

    //Win Store Table
    public boolean WinCheck()
    {
        SQLiteDatabase st = getWritableDatabase();
        // True when WIN has any row; CustomScore calls this before GetWin.
        Cursor cur = st.query(TABLE_NAME_WIN, null, null, null, null, null, null);
        boolean any = cur.getCount() > 0;
        cur.close();
        return any;
    }
}
