package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.room.RoomOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.text.MatcherMatchResult;

import org.json.JSONArray;

public final class BridgeFunctions extends BaseCommand {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public BridgeFunctions(int arg1) {
        super(arg1);
    }

    public static int compareVersions(ArrayList args) {
        return BaseCommand.compareVersionStrings((String) BaseCommand.getArgument(args, 0, String.class), (String) BaseCommand.getArgument(args, 1, String.class));
    }

    public static boolean isValidUrl(ArrayList args) {
        return BaseCommand.isValid((String) BaseCommand.getArgument(args, 0, String.class));
    }

    public static String findMatch(ArrayList args) {
        String text = (String) BaseCommand.getArgument(args, 0, String.class);
        boolean lenient = true;
        if (args.size() > 2) {
            lenient = (Boolean) BaseCommand.getArgument(args, 2, Boolean.class);
        }
        if (args.get(1) instanceof String) {
            return BaseCommand.matchPattern(text, (String) BaseCommand.getArgument(args, 1, String.class), lenient);
        }
        JSONArray patterns = new JSONArray((Collection) BaseCommand.getArgument(args, 1, List.class));
        for (int i = 0; i < patterns.length(); ++i) {
            String match = BaseCommand.matchPattern(text, patterns.optString(i), lenient);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    public static ArrayList queryIds(ArrayList dataList) {
        Object data = BaseCommand.getArgument(dataList, 0, Object.class);
        List ids = (List) BaseCommand.getArgument(dataList, 1, List.class);
        int doFor = (Integer) BaseCommand.getArgument(dataList, 2, Integer.class);
        MatcherMatchResult delegate = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
        MatchVisitor visitor = new MatchVisitor(0);
        InitCheck query = new InitCheck(22);
        ConfigKey queryConfig = (ConfigKey) query.payload;
        queryConfig.depth = -1;
        queryConfig.height = -1;
        queryConfig.width = -1;
        queryConfig.offset = -1;
        query.filter = visitor;
        query.current = null;
        queryConfig.entries = ids;
        queryConfig.priority = doFor;
        queryConfig.valueType = MatchVisitor.class;
        queryConfig.keyType = null;
        QueryExecutor executor = new QueryExecutor(query);
        executor.initialized = true;
        delegate.searchFields(data, executor, 0, null);
        return new ArrayList<>((HashSet) executor.pendingSet);
    }

    public static ArrayList findAllMatches(ArrayList args) {
        String text = (String) BaseCommand.getArgument(args, 0, String.class);
        if (args.get(1) instanceof String) {
            return BaseCommand.matchAll(text, (String) BaseCommand.getArgument(args, 1, String.class), false);
        }

        JSONArray patterns = new JSONArray((Collection) BaseCommand.getArgument(args, 1, List.class));
        ArrayList matches = new ArrayList();
        for (int i = 0; i < patterns.length(); ++i) {
            matches.addAll(BaseCommand.matchAll(text, patterns.optString(i), false));
        }
        return matches;
    }

    public static String decompressGzip(ArrayList args) {
        String gzipData = (String) BaseCommand.getArgument(args, 0, String.class);
        if (gzipData != null) {
            Handler handler = TaskExecutor.handler;
            // Decoding is skipped on the main thread
            if (Looper.myLooper() != Looper.getMainLooper() && BaseCommand.isValid(gzipData)) {
                try {
                    byte[] b64 = Base64.decode(gzipData, 0);
                    ByteArrayInputStream bais = new ByteArrayInputStream(b64);
                    GZIPInputStream zis = new GZIPInputStream(bais);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] bArr = new byte[8192];
                    int count = 0;
                    while (true) {
                        int b = zis.read(bArr, 0, bArr.length);
                        if (b == -1) {
                            break;
                        }
                        baos.write(bArr, 0, b);
                        count += b;
                    }
                    zis.close();
                    bais.close();
                    return new String(baos.toByteArray(), StringFog.decrypt("", ""));
                } catch (Throwable ignored) {}
            }
        }
        return null;
    }
}
