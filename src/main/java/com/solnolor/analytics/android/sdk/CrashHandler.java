/*
 * Installs itself as the process-wide uncaught exception handler, and on a crash writes the stack
 * trace to a private properties file. It then hands every pending crash file to
 * SolnoLorAPI.trackCrashLog, deletes each one and kills the process. init must run first, because
 * the crash path and reportPendingCrashes both read the application context it stores. The
 * properties field is shared by every save and only holds the one stack trace key.
 */
package com.solnolor.analytics.android.sdk;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 读取崩溃信息的key
     */
    private static final String STACK_TRACE_KEY = "STACK_TRACE";
    /**
     * 崩溃信息存储的文件后缀
     */
    private static final String CRASH_FILE_EXTENSION = ".cr";
    public static final String CRASH_TAG = "CrashHandler";
    public static final boolean ENABLED = true;
    private static int crashCount = 0;
    private static CrashHandler instance;
    /**
     * 系统的默认"未捕获的异常"处理器
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * 应用的全局context
     */
    private Context appContext;

    /**
     * Reads the whole file in 800-char chunks, using the platform default charset when encoding is
     * null or blank. Any failure, such as a missing file, prints the trace and returns null; the
     * reader is closed either way.
     */
    public static String readFileToString(File file, String encoding) {
        StringWriter stringWriter = new StringWriter();
        InputStreamReader inputStreamReader = null;
        try {
            if (encoding != null && !"".equals(encoding.trim())) {
                inputStreamReader = new InputStreamReader(new FileInputStream(file), encoding);
            } else {
                inputStreamReader = new InputStreamReader(new FileInputStream(file));
            }

            char[] cbuf = new char[800];
            while (true) {
                int i = inputStreamReader.read(cbuf);
                if (-1 == i) {
                    break;
                }
                stringWriter.write(cbuf, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != inputStreamReader) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return stringWriter.toString();
    }

    /**
     * Each saveCrashLog call overwrites the single stack trace entry, so a file never carries an
     * earlier crash.
     */
    private Properties properties = new Properties();

    private CrashHandler() {
    }

    /**
     * 列出磁盘里面的崩溃信息文件，获取全部文件名
     */
    private String[] listCrashFiles(Context context) {
        // File.list returns null when the directory cannot be read, which reportCrashFiles checks.
        return context.getFilesDir().list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(CRASH_FILE_EXTENSION);
            }
        });
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 处理异常日志
     *
     * @return true：表示已处理，false：表示未处理
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is the only case that returns false and sends uncaughtException to the
        // previous handler.
        if (ex == null) {
            return false;
        }
        saveCrashLog(ex);
        // Reports all pending .cr files, so the one just written goes out together with any older
        // ones still on disk.
        reportCrashFiles(appContext);
        return true;
    }

    /**
     * 处理崩溃log文件
     */
    private void uploadCrashFile(File crashFile) {
        //获取crash内容
        try {
            String content = readFileToString(crashFile, "UTF-8");
            //确保外部存储目录存在
            File myDir = appContext.getExternalFilesDir(null);
            File myPath = new File(myDir, "/yeefx/");
            if (!myPath.exists()) myPath.mkdirs();

            if (content != null) {
                // Properties.store escapes newlines and tabs as backslash sequences and colons as
                // backslash-colon. These replacements turn line breaks into the |n| marker and
                // restore plain colons, so the escaped text at X\n\tat Y becomes at X|n|at Y.
                content = content.replace("\\n\\t", "|n|");
                content = content.replace("\\n", "|n|");
                content = content.replace("\\:", ":");

                //发送
                SolnoLorAPI.getInstance().trackCrashLog(content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存错误日志log
     */
    private String saveCrashLog(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);

        Throwable cause = throwable.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        String result = sw.toString();    //异常内容
        pw.close();
        // 保存文件
        properties.put(STACK_TRACE_KEY, result);

        String timestamp = String.valueOf(System.currentTimeMillis());
        // A crash at millis 1234 is stored as crash-1234.cr in the private files directory, where
        // listCrashFiles looks. Returns that name, or null if writing fails.
        String fileName = "crash" + "-" + timestamp + CRASH_FILE_EXTENSION;
        try (FileOutputStream trace = appContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            properties.store(trace, "");
            trace.flush();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 提交应用崩溃日志
     */
    private void reportCrashFiles(Context context) {
        try {
            String[] crFiles = listCrashFiles(context);
            if (crFiles != null && crFiles.length > 0) {
                // TreeSet sorts names as strings, so timestamps with the same digit count come out
                // oldest first.
                TreeSet<String> sortedFiles = new TreeSet<String>();
                sortedFiles.addAll(Arrays.asList(crFiles));
                for (String fileName : sortedFiles) {
                    File cr = new File(context.getFilesDir(), fileName);
                    uploadCrashFile(cr);
                    // The file is deleted after every upload attempt, even a failed one, because
                    // uploadCrashFile swallows its own exceptions.
                    cr.delete();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化 CrashHandler，这是总入口
     */
    public void init(Context context) {
        // Stores the application context for handleException and reportPendingCrashes, and keeps
        // the previous default handler for the fallback path.
        appContext = context.getApplicationContext();
        // 获取系统默认的UncaughtExceptionHandler
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 将当前实例设为系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当系统捕获到程序中的异常日志时，会回调这里
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any non-null throwable makes handleException return true, so the else branch runs. The
        // previous handler is reached only for a null throwable; if it is null too, the else
        // branch still runs.
        if (!handleException(ex) && defaultHandler != null) {
            //如果自定义的没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else { // 如果自己处理了异常，则需要手动退出app
            try {
                // Waits 1.5 seconds before killing the process; an interrupt only ends the wait
                // early.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }


    /**
     * 提交应用崩溃日志文件
     */
    public void reportPendingCrashes() {
        // Sends and deletes any crash files still on disk, which needs init to have set
        // appContext.
        reportCrashFiles(appContext);
    }

}
