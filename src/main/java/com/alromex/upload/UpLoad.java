package com.alromex.upload;

import android.content.Context;

import com.alromex.bean.LogBean;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @Title: UpLoad.java
 * @Package com.alromex.upload
 * @Description: 上传日志的抽象类
 */
public abstract class UpLoad {
	/**
	 * @Description: 编码
	 */
	public static final String BASE64_ENC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"; 
	
	/**
	 * @Description: 信息内容的编码
	 */
	public static final String XML_HEAD    =  "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
	public static final String TAG 	  =  "com.alromex.upload.UpLoad";
	
	/**
	 * @Description: 线程锁
	 */
	public static final byte[] LOCK = new byte[0];
	
	public boolean isRegist = false;
	
	public String registURL = "";
	public String upLoadURL = "";
	
	/**
	 * 
	 * @Description: 上传日志队列
	 */
	public BlockingQueue<LogBean> logQueue = new LinkedBlockingQueue<LogBean>();
	public List<LogBean> sendLogList = new ArrayList<LogBean>() ;
	
	public class UpLoadLogThread implements Runnable {

		@Override
		public void run() {
			while(true){
				if(!isRegist){
					lock(0);
				}
				
				if(upLoadURL == null || "".equals(upLoadURL))
					lock(0);
				
				int size =  logQueue.size();
				// A batch holds at most 5 logs. The size is read before taking, so later arrivals
				// wait for the next round.
				if(size > 5) size = 5;
				for(int i=0; i < size; i++){
					// This check stops take from blocking when fewer logs remain than were
					// counted.
					if(logQueue.isEmpty()) break;
					
					try {
						sendLogList.add(logQueue.take());
					} catch (InterruptedException e) {
					}
				}
				
				// The same batch is resent every 500 ms until it succeeds; new logs keep queueing
				// meanwhile.
				while(doUpLoadLog(sendLogList) != 0){
					sleep(500);
				}
				
				if(sendLogList.size() > 0){
					// The last log's seq is recorded, relying on the batch keeping queue order.
					LogBean.SET_SEQ_SP(sendLogList.get(sendLogList.size()-1).seq);
				}
				
				sendLogList.clear();
				
				sleep(10);
			}
		}
	}
	
	/**
	 * @Title: lock
	 * @Description: 获取锁
	 * @param time	超时的时间
	 */
	public void lock(long time){
		// Zero or negative means wait with no timeout until unLock.
		if(0L >= time){
			try{
				synchronized (LOCK) {
					LOCK.wait();
					return ;
				}
			} catch (InterruptedException e) {
			}
		}
		
		try {
			synchronized (LOCK) {
				// This returns on timeout or notifyAll alike; the caller cannot tell which
				// happened.
				LOCK.wait(time);
			}
		} catch (InterruptedException e) {
		}
	}

	/**
	 * LOCK is static, so this wakes waiters of every instance.
	 */
	public void unLock(){
		synchronized (LOCK) {
			LOCK.notifyAll();
		}
	}
	
	/**
	 * @Title: send
	 * @Description: 发送一条logBean的内容<br>
	 * @param log
	 */
	public void send(LogBean log){
		// The queue is unbounded, so add does not block.
		logQueue.add(log);
	}
	

	/**
	 * @Title: afterRegistSuccess
	 * @Description: 和服务器注册成功后调用，开线程发送所有log信息到服务器
	 */
	public void afterRegistSuccess(){
		// Each call starts another upload thread that shares the queue and sendLogList.
		ExecutorService es = Executors.newCachedThreadPool();
		es.execute(new UpLoadLogThread());
	}
	
	/**
	 * @Title: doUpLoadLog
	 * @Description: 做上传日志到服务器的事情
	 * @param sendList 需要记录的日志列表
	 */
	public abstract int doUpLoadLog(List<LogBean> sendList);
	
	/**
	 * @Title: initServerInfo
	 * @Description: 初始化注册和上传服务器的信息
	 * @param context
	 */
	public abstract void initServerInfo(final Context context);
	
	/**
	 * @Title: isRegist
	 * @Description: 是否已经注册
	 */
	public boolean isRegist(){
		return isRegist;
	}
	
	/**
     * @Title: encodeBase64
     * @Description: base64编码
     * @param sample  需要编码的内容
     * @return String
     */
	public static String encodeBase64(String sample){
    	if(null == sample) return "";

    	StringBuilder base64t = new StringBuilder();
		try {
	    	// The text is taken as its UTF-8 bytes, one byte per char.
	    	sample = new String(sample.getBytes("UTF-8"), "ISO-8859-1");
	    	// There are (length + 2) / 3 groups of four output chars; 4 input chars give 2 groups
	    	// and 8 chars.
	    	for(int i=0, len = (sample.length()+2)/3; i<len; i++){
	    		String chunk = sample.substring(i*3, i*3+Math.min(3, sample.length() - i*3));
	    		// Each char here holds one byte, so it is at most 0xFF.
	    		// Example: "Man" gives "TWFu" and "M" gives "TQ==".
	    		base64t.append(BASE64_ENC.charAt(chunk.charAt(0) >> 2));
	    		base64t.append(BASE64_ENC.charAt(0xff & (((0x3 & chunk.charAt(0)) << 4) | (chunk.length()==1?0x0:(((char)(chunk.charAt(1) & 0xF0))) >> 4))));
	    		base64t.append(chunk.length()>1?BASE64_ENC.charAt(0xff & (((0xF & chunk.charAt(1)) << 2) | (chunk.length()==2?0x0:((0xc0 & chunk.charAt(2)) >> 6)))):'=');
	    		base64t.append(chunk.length()>2?BASE64_ENC.charAt(0xff & (0x3F & chunk.charAt(2))):'=');
	    	}
		} catch (Exception e) {
		}
		
	    return base64t.toString();
    }
	
    private void sleep(long time){
    	try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
		}
    }
    
    public static final int BUFFER_SIZE = 8 * 1024;

	/**
	 * @Title: copy
	 * @Description: 输入流和输出流同步
	 * @param in    输入流
	 * @param out    输出流
	 * @return long 返回输出流的长度
	 * @throws IOException
	 */
	public long copy(InputStream in, OutputStream out) throws IOException {
		long byteCount = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		int bytesRead = -1;
		while ((bytesRead = in.read(buffer)) != -1) {
			out.write(buffer, 0, bytesRead);
			byteCount += bytesRead;
		}
		return byteCount;
	}
	
	public void closeStream(Closeable s){
		if(s != null)
			try {
				s.close();
			} catch (IOException e) {
			}
	}
}
