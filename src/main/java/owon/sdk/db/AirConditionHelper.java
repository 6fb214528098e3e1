/*
 * Opens the owon.sdk.db SQLite file in the app's files directory, first copying it from a raw
 * resource when it isn't there yet, and returns a read-write handle.
 */
package owon.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.owonsdk.owonsdk.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AirConditionHelper {

	public static final String DB_NAME = "owon.sdk.db";

	private final int BUFFER_SIZE = 400000;

	private String path;
	private Context context;
	public static boolean ISUPDATE = false;

	public AirConditionHelper(Context context) {
		this.context = context;
		this.path = context.getApplicationContext().getFilesDir()
				.getAbsolutePath();
	}

	public SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		// Only the file's existence is checked, so a copy already present is opened as is and
		// never replaced from the resource.
		File file = new File(this.path + "/" + DB_NAME);
		if (file.exists()) {
			database = SQLiteDatabase.openDatabase(this.path + "/" + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
		} else {
			// copy the bundled database out of the raw resources on first use
			InputStream is = this.context.getResources().openRawResource(
					R.raw.owon20170721);
			FileOutputStream fos = null;

			try {
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();

				fos = new FileOutputStream(file);
				int count = 0;
				byte[] buffer = new byte[BUFFER_SIZE];
				// read returns -1 at end of stream, which ends the loop; each pass writes just the
				// count bytes read into the buffer.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				return SQLiteDatabase.openDatabase(this.path + "/" + DB_NAME,
						null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				// A failed copy is printed, the partial file is removed, and the method then returns null.
				e.printStackTrace();
				file.delete();
			} finally {
				// closeQuietly prints and swallows any error, so these calls, which run after both
				// the early return and a failure, cannot hide the result or the original
				// exception.
				closeQuietly(fos);
				closeQuietly(is);
			}
		}
		return database;
	}

	public void close() {

	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
