/*
 * ORMLite SQLite helper for gp_travel_new.db at schema version 1, shared through one lazily
 * created instance. onCreate builds the ImeTripMessage table, and onUpgrade drops it with its rows
 * and builds it again. initTable copies a SQL script from a raw resource into the app's
 * files/databases/ directory, reads it back line by line and runs each line as its own statement.
 * ClearTable deletes every row of a mapped class.
 */
package zhx.application.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.ImeTripMessage;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "gp_travel_new.db";
    /**
     * Set by the first getHelper call; later calls return it whatever context they pass.
     */
    private static DatabaseHelper instance;
    private static final String FILE_PATH = "/databases/";
    /**
     * These stream fields are shared by copySqlFile and loadSqlFile on the same instance, and each
     * method closes the streams it uses in its finally block.
     */
    private InputStream inputStream = null;
    private FileOutputStream outputStream = null;
    private BufferedReader sqlInputStream = null;
    private Context context;
    protected DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ImeTripMessage.class);
        } catch (SQLException ex) {

        }
    }

    /**
     * 数据库初始化
     * @param tablePath 将要存放的数据库路径
     * @param rawResId  sql文件所在的资源id
     */
    public void initTable(SQLiteDatabase db,String tablePath,int rawResId){
        // The copy runs before the read, and an existing copy is kept. While that file exists, a
        // changed raw script is not picked up.
        copySqlFile(tablePath,rawResId);
        try{
            List<String> sqlList = loadSqlFile(tablePath);
            // Each line goes to execSQL by itself, so the script needs one complete statement per
            // line. The first failure stops the loop, and statements already run stay applied.
            for(int i=0;i<sqlList.size();i++){
                db.execSQL(sqlList.get(i));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 拷贝数据库文件
     * @param tablePath 将要存放的数据库路径
     * @param rawResId  sql文件所在的资源id
     */
    public void copySqlFile(String tablePath,int rawResId){
        try{
            // Target path is the files directory plus "/databases/" plus tablePath, for example
            // files/databases/city.sql.
            String newTablePath = context.getFilesDir() + FILE_PATH + tablePath;

            File fileDir = new File(context.getFilesDir() + FILE_PATH);
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }

            File file = new File(newTablePath);
            // 通过得到文件是否存在来判断是否需要拷贝sql文件
            if(!file.exists()){
                inputStream = context.getResources().openRawResource(rawResId);
                outputStream = new FileOutputStream(newTablePath);
                // Copies in 8 KB chunks until read returns 0 or less.
                byte[] buffer = new byte[8192];
                int length;
                while((length = inputStream.read(buffer))>0){
                    outputStream.write(buffer,0,length);
                }
            }
        }catch (Exception e){
            Log.i("open error",e.getMessage());
        }finally {
            try {
                if(outputStream != null) outputStream.close();
                if(inputStream != null) inputStream.close();
            } catch (IOException e) {
                Log.i("open error",e.getMessage());
            }
        }
    }

    /**
     * 加载数据库文件
     * @param tablePath 将要存放的数据库路径
     */
    public List<String> loadSqlFile(String tablePath) throws Exception {
        List<String> sqlList = new ArrayList<>();
        String finalPath = context.getFilesDir() + FILE_PATH + tablePath;
        try {
            sqlInputStream = new BufferedReader(new FileReader(finalPath));
            String line = "";
            while ((line = sqlInputStream.readLine())!= null) {
                // Blank lines and lines exactly equal to "GO" are skipped; "go" or " GO" with
                // spaces would be kept and run.
                if (!"".equals(line) && !"GO".equals(line)) {
                    sqlList.add(line);
                    Log.d("DatabaseHelper",line);
                }
            }
        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception with only the original message, for
            // initTable to catch.
            throw new Exception(e.getMessage());
        } finally {
            if (sqlInputStream != null) {
                sqlInputStream.close();
            }
        }
        return sqlList;
    }

    /**
     * 清空某个表格的数据
     * @param _class 自定义的类
     * @return
     */
    public int ClearTable(Class _class){
        int resultCode ;
        try {
            // Returns the count that TableUtils.clearTable reports, or -1 when it throws
            // SQLException.
            resultCode = TableUtils.clearTable(connectionSource,_class);
        } catch (SQLException e) {
            e.printStackTrace();
            resultCode = -1;
        }
        return  resultCode;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true for ignoreErrors lets the drop go ahead even if the table is missing,
            // and onCreate then recreates it.
            TableUtils.dropTable(connectionSource, ImeTripMessage.class, true);
            this.onCreate(sqLiteDatabase,connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static DatabaseHelper getHelper(Context context) {
        // Both null checks run inside the outer lock, so only one instance is ever built across
        // threads.
        synchronized (DatabaseHelper.class) {
            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null)
                        instance = new DatabaseHelper(context);
                }
            }

            return instance;
        }
    }

    @Override
    public void close() {
        super.close();

    }
}
