package d.g.e;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the compat file provider: hands out content URIs for files under the roots that
 * its android.support.FILE_PROVIDER_PATHS meta-data names (external-path), and opens them back.
 */
public class b extends ContentProvider {
    /** Path strategies by authority. */
    public static final HashMap<String, a> c = new HashMap<>();

    /** Reads the provider's paths meta-data. */
    public static a a(Context context, String authority) throws IOException, XmlPullParserException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser parser = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        if (parser == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        a strategy = new a(authority);
        for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            // Only external-path entries are read; the compat FileProvider also takes root-path,
            // files-path, cache-path and its other external roots.
            if (type == XmlPullParser.START_TAG && "external-path".equals(parser.getName())) {
                String path = parser.getAttributeValue(null, "path");
                File root = new File(Environment.getExternalStorageDirectory(), path == null ? "." : path);
                strategy.roots.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
            }
        }
        return strategy;
    }

    /** The content URI of file, from authority's paths, which are read once and kept in c. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        a strategy;
        synchronized (c) {
            strategy = c.get(authority);
            if (strategy == null) {
                try {
                    strategy = a(context, authority);
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                }
                c.put(authority, strategy);
            }
        }
        return strategy.a(file);
    }

    /** Maps files under named roots to content URIs and back. */
    public static class a {
        private final String authority;
        private final Map<String, File> roots = new HashMap<>();

        a(String authority) {
            this.authority = authority;
        }

        /** The content URI of file. */
        public Uri a(File file) {
            try {
                String path = file.getCanonicalPath();
                // The first root in HashMap order that contains the file wins, while the compat
                // FileProvider picks the longest matching root, so overlapping roots can give a
                // different URI here.
                for (Map.Entry<String, File> root : roots.entrySet()) {
                    String rootPath = root.getValue().getPath();
                    if (path.startsWith(rootPath + "/")) {
                        return new Uri.Builder().scheme("content").authority(authority)
                                .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(rootPath.length() + 1), "/"))
                                .build();
                    }
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + file);
        }

        /** The file that uri names. */
        public File fileFor(Uri uri) {
            String path = uri.getEncodedPath();
            int slash = path.indexOf('/', 1);
            File root = roots.get(Uri.decode(path.substring(1, slash)));
            if (root == null) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            try {
                File file = new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
                if (file.getPath().startsWith(root.getPath() + "/")) {
                    return file;
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + uri, e);
            }
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
    }

    private File fileFor(Uri uri) {
        a strategy;
        synchronized (c) {
            strategy = c.get(uri.getAuthority());
            if (strategy == null) {
                try {
                    strategy = a(getContext(), uri.getAuthority());
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                }
                c.put(uri.getAuthority(), strategy);
            }
        }
        return strategy.fileFor(uri);
    }

    /**
     * Unlike the compat FileProvider, whose attachInfo throws SecurityException when the provider
     * is exported or does not grant URI permissions, this stub checks neither.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // Both columns are always returned and the projection is ignored, while the compat
        // FileProvider returns only the requested columns.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }
}
