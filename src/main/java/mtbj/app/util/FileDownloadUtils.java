/*
 * Downloads a URL into filePath + fileName on a new background thread and reports progress,
 * completion or failure to an OnProgressListener. startDownload stores the parameters in fields
 * that the shared mDownloadFile runnable reads, then starts a thread. The worker posts message
 * codes to mHandler, which calls the listener on the handler's thread. stopDownload sets a
 * volatile flag that the copy loop checks after each chunk.
 */
package mtbj.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloadUtils {
    private Context context;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAILURE = 3;
    private String fileUrl;//下载的地址
    private String filePath;//文件保存的路径
    private String fileName;//文件名称
    /**
     * Denominator for progress; 0 means use the server's Content-Length, and the three-argument
     * startDownload keeps whatever value was set last.
     */
    private int fileSize = 10 * 1024 * 1024;//文件大小
    /**
     * Written by the worker and read by the handler, so each update shows the latest value at
     * handling time.
     */
    private int progress = 0;
    private Thread downLoadThread;
    /**
     * Volatile so the worker thread sees stopDownload without synchronization.
     */
    private volatile boolean interceptFlag = false;
    OnProgressListener onProgressListener;

    public FileDownloadUtils(Context context) {
        this.context = context;
    }

    /**
     * new Handler() binds to the Looper of the thread that builds this object, so listener calls
     * run there; that thread must have a Looper or construction throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Messages that arrive before a listener is set are dropped.
                    if(onProgressListener!=null){
                        onProgressListener.downloadProgress(progress);
                    }
                    break;
                case DOWN_OVER://完成
                    if(onProgressListener!=null){
                        onProgressListener.downloadFinish();
                    }
                    break;
                case DOWN_FAILURE:
                    if(onProgressListener!=null){
                        onProgressListener.downloadFailure();
                    }
                    break;
                default:
                    break;
            }
        };
    };
    private Runnable mDownloadFile = new Runnable() {

        @Override
        public void run() {
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // With fileSize 0, the length comes from Content-Length, which is -1 when the
                // server does not send one.
                int length = fileSize;
                if(length == 0)
                    length =  conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(filePath);
                if(!file.exists()){
                    // The file path is plain concatenation, so filePath must end with a separator.
                    file.mkdirs();
                }
                File apkFile = new File(filePath + fileName);
                if(apkFile.exists()){
                    FileUtils.deleteFile(apkFile);
                }
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count= 0;
                byte[] buf = new byte[1024*10];
                do{
                    int numread = is.read(buf);//返回读入的字节数
                    // Math.max keeps the -1 end-of-stream result from lowering the count.
                    count += Math.max(numread, 0);//累加已下载的字节数
                    // Example: 2,621,440 of 10,485,760 bytes gives 0.25 × 100 = 25.
                    progress = (int) (((float)count/ length) * 100);//计算进度条
                    //每下载一次更新一次主界面进度条
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // End of stream posts DOWN_OVER; leaving the loop through stopDownload posts
                    // no finish message.
                    if(numread <= 0){
                        mHandler.sendEmptyMessage(DOWN_OVER);//下载完了，给主界面发消息
                        break;
                    }
                    //写入文件
                    fos.write(buf, 0, numread);
                }while(!interceptFlag);
                fos.close();//关闭输出流
                is.close();//关闭输入流
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAILURE);
            }catch(IOException e){
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAILURE);
            }
        }
    };

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }


    /**
     * Sets fileSize explicitly, unlike the three-argument overload.
     */
    public void startDownload(String fileUrl, String filePath, String fileName, int fileSize){
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        // Clears any earlier stop so the copy loop runs.
        interceptFlag = false;
        // A new thread for every call, since a thread can be started only once.
        downLoadThread = new Thread(mDownloadFile);
        downLoadThread.start();
    }


    /**
     * 判断是否正在下载
     */
    public boolean isDownload(){
        // True from a start until stopDownload is called; finishing a download does not change it.
        return !interceptFlag;
    }

    public void stopDownload(){
        interceptFlag = true;
    }

    /**
     * Reuses the last fileSize, which is 10 MiB unless set before.
     */
    public void startDownload(String fileUrl, String filePath, String fileName){
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.fileName = fileName;
        interceptFlag = false;
        downLoadThread = new Thread(mDownloadFile);
        downLoadThread.start();
    }

    public  interface OnProgressListener{
        void downloadFailure();
        void downloadFinish();
        void downloadProgress(int progress);
    }
}
