/*
 * Plays a live stream. initialize builds a NetSDKEngine from the URI and registers this object as
 * its data and message listener, and start stores a SurfaceView and calls liveStart. Incoming
 * packets pass through processData: a type 1 header reopens a Player port on the view's surface,
 * and every other packet is fed to that port with bounded retries. The first onDisplay after each
 * open sets mIsOnPlay and reports message 1, which unlocks capture, thumbnails, OSD time, audio
 * and recording. stop tears down recording, engine and port in that order and returns to the stop
 * state, while seek and speed calls throw code 2.
 */
package com.mobile.mediaplayer;

import app.json.CommonHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.netSDK.DataAndMessageCallback;
import com.mobile.netSDK.NetSDKEngine;
import com.mobile.netSDK.NetSDKEngineFactory;
import com.mobile.util.CLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

/**
 * 直播播放控制类。
 *
 */
public class Live extends MediaPlayer implements DataAndMessageCallback,
		PlayerCallBack.PlayerDisplayCB {
	/**
	 * Field defaults describe the stopped state: no port (-1), stop state, not playing and a full
	 * retry counter. start, openPlayer and onDisplay move them forward, and stop resets them.
	 */
	public final String TAG = getClass().getSimpleName(); // 控制台打印使用
	//错误句柄
	public final int ERROR_HANDLE = -1;
	// 发送码流次数
	public final int INPUT_STREAM_TIME = 15;
	// 缩略图文件夹名
	public final String THUMBNAILDIR = "thumbnails";
    // 不支持的操作
	public final String NOT_SUPPORTED_OPERATION = "Not supported operation!";
    // 缩略图宽
	public final int THUMBNAIL_PICTURE_WIDTH = 88;
    // 缩略图高
	public final int THUMBNAIL_PICTURE_HEIGHT = 72;
	// mMediaPlayerState标识MediaPlayer直播start状态
	public final int MEDIAPLAYER_STATE_STATE = 0;
	// mMediaPlayerState标识MediaPlayer直播stop状态
	public final int MEDIAPLAYER_STOP_STATE = 1;
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes, passed to openStream as the stream buffer size of each
	 * newly opened port.
	 */
	public final int MEDIAPLAYER_BUFFER_CAPACITY = 5 * 1024 * 1024;
	// 图片解析度，值越大图片越清晰
	public final int PICTURE_QUALITY = 100;
	// 码流输入失败后重试前的等待时间(毫秒)
	public final int WAITTING_TIME = 10;
    // 播放器句柄端口
	public int mPlayerPort = -1;
    // 流数据发送次数
	public int mStreamInputTimes = INPUT_STREAM_TIME;
    // 视频流地址
	public Uri mUri = null;
    // 播放器句柄
	public Player mPlayerHandle = null;
    // 直播显示图像窗口
	public SurfaceView mPlayerView = null;
    // 直播播放器状态
	public int mMediaPlayerState = MEDIAPLAYER_STOP_STATE;
    // MediaPlayer是否在播放:直播播放是否完成
	public boolean mIsOnPlay = false;
    // 标识 mPlayerView 是否已销毁
	public boolean mPlayerSurfaceDestroyMark = false;
    // 图片尺寸|用于计算图片的大小
	public int mPictureSize = 0;
    // 码流
	public long mStreamDataBlock = 0;
    // 缩略图PicThumbnail
	public File mPicThumbnailFile = null;
    // PicPath
	public File mPictureFile = null;
    // Live NetSDKEngine
	public NetSDKEngine mNetSDKEngine = null;
    // MediaPlayer回调对象
	public MediaPlayerMessageCallback mMessageCallback = null;
    // MediaPlayer是否有第一帧绘制
	public boolean mIsFirstFrameDraw = false;
    // 数据中断请求数据线程是否停止
	public boolean mIsProcessStop = false;

	/**
	 * 构造方法。
	 *
	 * @param uri
	 *            视频流路径地址uri
	 * @throws MediaPlayerException
	 *             参数uri为空或句柄获取失败
     *
	 */
	public Live(Uri uri) throws MediaPlayerException {
		// All setup is in initialize, so a Live exists only once a URI, a Player instance and a
		// network engine have all been obtained.
		initialize(uri);
	}

    /**
     * 清除码流
     */
	private void cleanStreamRate() {
		// Resets the byte total that processData accumulates, so getStreamRate counts from zero
		// again after stop.
		mStreamDataBlock = 0;
	}

	/**
	 * 创建本地存放文件目录。
	 *
	 * @param filePath
	 *            目录名
	 * @return 文件目录
	 */
	private String createFileDir(String filePath) {
		File pathFile = null;
		// Null or empty input returns "", which both callers treat as failure.
		if (filePath == null || filePath.equals("")) {
			return "";
		}

		try {
			pathFile = new File(filePath);
			// File.mkdir creates only the last path element, so the parent directories must
			// already exist.
			if (!pathFile.exists()) {
				pathFile.mkdir();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
		Log.e(TAG, "Picture path: " + filePath);
		// The absolute path is returned so that callers build the file path from it.
		return pathFile.getAbsolutePath();
	}

	/**
	 * 创建按照格式命名的图片文件夹及文件。
	 *
	 * @param filePath
	 *            文件夹路径
	 * @param fileName
	 *            创建图片文件名
	 * @return 创建创建文件失败 返回false 创建文件成功返回true
	 */
	private boolean createPictureFile(String filePath, String fileName) {// 创建本地文件存放文件夹file
		String picPath = null;
        // 输入参数检查
		if (filePath == null || fileName == null || filePath.equals("")
				|| fileName.equals("")) {
			return false;
		}

		picPath = createFileDir(filePath);
		if (picPath == null || picPath.equals("")) {
			return false;
		}

		try {
			// The file is kept in a field because writePictureToFile and removePictureFile act on
			// mPictureFile rather than on a parameter.
			mPictureFile = new File(picPath + File.separator + fileName);
			if (null != mPictureFile) {
                // 如果没有创建该文件创建文件
				if (!mPictureFile.exists()) {
					// An existing file is kept as is here; writePictureToFile later overwrites its
					// contents.
					mPictureFile.createNewFile();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			mPictureFile = null;
			return false;
		}
		return true;
	}

	/**
	 * 创建缩略图File 无论如何 都需要执行file创建.
	 *
	 * @param filePath
	 *            缩略图存放路径
	 * @param fileName
	 *            图片文件名
	 * @return 创建文件失败返回 false; 创建文件成功返回 true.
	 */
	private boolean createThumbnailFile(String filePath, String fileName) {
		String petThumbnailPath = null;

		if (filePath == null || fileName == null || filePath.equals("")
				|| fileName.equals("")) {
			return false;
		}

		petThumbnailPath = createFileDir(filePath);
		if (petThumbnailPath == null || petThumbnailPath.equals("")) {
			return false;
		}

		try {
			File thumbnailDir = new File(petThumbnailPath);
			if (!thumbnailDir.exists()) {
				// createFileDir used mkdir, which needs existing parents, so mkdirs here covers a
				// directory that is still missing.
				thumbnailDir.mkdirs();
			}

			// Stored in a field so that writeThumbnailPictureToFile, removeThumbnailFile and the
			// return value of captureThumbnailPicture all refer to the same file.
			mPicThumbnailFile = new File(thumbnailDir.getAbsolutePath()
					+ File.separator + fileName);
			if (null != mPicThumbnailFile) {
				if (!mPicThumbnailFile.exists()) {
					mPicThumbnailFile.createNewFile();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			mPicThumbnailFile = null;
			return false;
		}
		return true;
	}

	/**
	 * 获取图片名字。
	 *
	 * @param fileSuffix
	 *            文件名后缀
	 * @return 获取图片文件名
	 */
	private String getFileName(String fileSuffix) {
		StringBuilder fileName = new StringBuilder();
		Calendar date = Calendar.getInstance();

		if (null == date) {
			return "";
		}

        // 获取文件名
		fileName.append(String.format("%04d%02d%02d%02d%02d%02d%03d", date
				.get(Calendar.YEAR),
				(date.get(Calendar.MONTH) + 1), date.get(Calendar.DAY_OF_MONTH),
				date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE),
				date.get(Calendar.SECOND), date.get(Calendar.MILLISECOND)));

		// The stamp has a four-digit year, then month (Calendar months are 0-based, hence +1),
		// day, hour, minute and second as two digits each, then three-digit milliseconds: 17
		// digits in all. CommonHelper.concat joins it to the suffix with "_".
		return CommonHelper.concat(fileName, "_", fileSuffix);
	}

    /**
     * 获取图片。
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
	private byte[] getPictureOnJPEG() throws PlayerException,
			MediaPlayerException {
        // 检查播放器句柄
		checkPlayerHandle();
        // 获取图片大小
		int len = getPictureSize();
		// The buffer is sized by the width*height*3 estimate from getPictureSize, which also
		// refreshes mPictureSize for getThumbailBitmap.
		byte[] jpeg = null;

		// A zero or negative size, or an allocation failure below, yields an empty array, which
		// capture and captureThumbnailPicture turn into error 13.
		if (len <= 0) {
			return new byte[0];
		}

        // 申请图片数据存储空间
		try {
			jpeg = new byte[len];
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
			return new byte[0];
		}

        // 获取图片
		Player.MPInteger pictureBufferSize = new Player.MPInteger();
		// getJPEG writes the encoded image into jpeg and reports how many bytes it used in
		// pictureBufferSize.
		if (!mPlayerHandle.getJPEG(mPlayerPort, jpeg, len, pictureBufferSize)) {
            // 抛出播放异常
			throw new PlayerException("getPictureOnJPEG() Player getJPEG failed!",
					mPlayerHandle.getLastError(mPlayerPort));
		}
        // 检查返回图片大小
		if (pictureBufferSize.value <= 0) {
			return new byte[0];
		}

		ByteBuffer buf = ByteBuffer.wrap(jpeg, 0, pictureBufferSize.value);
		if (buf == null) {
			return new byte[0];
		}

		// Trims to the reported length; for example, a 1,216,512-byte buffer holding a 40,000-byte
		// JPEG returns a 40,000-byte array.
		return Arrays.copyOf(jpeg, pictureBufferSize.value);
	}

    /**
     * 获取图片大小
     * @return 图片大小
     * @throws PlayerException
     * @throws MediaPlayerException
     */
	private int getPictureSize() throws PlayerException, MediaPlayerException {
        // 检查播放句柄是否为空
		checkPlayerHandle();
		// Asks the decoder for the current frame's width and height and stores width*height*3 in
		// mPictureSize, so 704x576 gives 1,216,512. getThumbailBitmap reads that field for its
		// sampling factor, so this must run before it, as getPictureOnJPEG ensures.
		Player.MPInteger widthInteger = new Player.MPInteger();
		Player.MPInteger heightInteger = new Player.MPInteger();

		if (!mPlayerHandle.getPictureSize(mPlayerPort, widthInteger,
				heightInteger)) {
			throw new PlayerException("Player getPictureSize failed!",
					mPlayerHandle.getLastError(mPlayerPort));
		}
		// 图片尺寸
		int width = widthInteger.value;
		int height = heightInteger.value;
        // 计算图片大小
		mPictureSize = width * height * 3;
		return mPictureSize;
	}

    /**
     * 缩略图。
     *
     * @param picByte
     *            图片信息数组
     * @param picLen
     *            picByte中实际有效长度
     * @return 获取缩略图Bitmap
     */
	private Bitmap getThumbailBitmap(byte[] picByte, int picLen) {
		// Only a null or empty array is rejected; picLen limits how much of the array is decoded.
		if (null == picByte || picByte.length <= 0) {
			return null;
		}

		// Worked case: mPictureSize 1,216,512 divided by 88*72*3 = 19,008 gives 64, and sqrt(64) -
		// 0.5 = 7.5 truncates to 7. A frame smaller than the thumbnail gives a quotient of 0, then
		// |0 - 0.5| truncates to 0, which BitmapFactory treats like 1.
		BitmapFactory.Options options = new BitmapFactory.Options();
        // 配置图片尺寸缩放
		options.inSampleSize = (int) Math.abs(Math.sqrt((double) (mPictureSize
				/ (THUMBNAIL_PICTURE_WIDTH * THUMBNAIL_PICTURE_HEIGHT * 3)))
				- 0.5);
        // 创建缩略图
		Bitmap thumbnailBitmap = BitmapFactory.decodeByteArray(picByte, 0,
				picLen, options);
		// inSampleSize only shrinks by a whole factor, so createScaledBitmap then forces the exact
		// 88x72 size, stretching the image if the aspect ratio differs.
		thumbnailBitmap = Bitmap.createScaledBitmap(thumbnailBitmap,
				THUMBNAIL_PICTURE_WIDTH, THUMBNAIL_PICTURE_HEIGHT, true);
		if (thumbnailBitmap == null) {
			return null;
		}
		return thumbnailBitmap;
	}

    /**
     * 初始化。
     *
	 * @param uri
	 *            视频流路径地址uri
	 * @throws MediaPlayerException
	 *             参数uri为空或句柄获取失败
     */
	private void initialize(Uri uri) throws MediaPlayerException {
		// Error code 6 marks a missing URI and code 3 a missing Player instance, the same code
		// checkPlayerHandle uses.
		if (uri == null) {
			CLog.d(TAG, "initialize() null == uri");
			throw new MediaPlayerException("initialize() Uri is null!",
					6);
		}
		mUri = uri;
        // 获取码流解析库句柄
		mPlayerHandle = Player.getInstance();
		if (mPlayerHandle == null) {
			throw new MediaPlayerException("initialize() Player handle is null!",
					3);
		}
        // 获取网络库句柄
		mNetSDKEngine = NetSDKEngineFactory.createNetSDKEngine(uri);
		// checkNetSDKHandle throws code 5 if the factory returned null. Registering this object
		// afterwards makes the engine deliver packets to onDataCallback and events to
		// onMessageCallback.
		checkNetSDKHandle();
        // 设置网络库监听器
		mNetSDKEngine.setDataAndMessageListener(this);

		CLog.d(TAG, "initialize() success");
	}

    /**
     * 删除图片文件
     */
	private void removePictureFile() {
		try {
			// Deletes the file and forgets it, so a later capture creates a fresh one; a null
			// field means there is nothing to remove.
			if (mPictureFile == null) {
        return;
      }

			mPictureFile.delete();
			mPictureFile = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * 删除缩略图文件。
     */
	private void removeThumbnailFile() {
		try {
			// Same pattern for the thumbnail file; captureThumbnailPicture uses it when writing
			// the thumbnail fails.
			if (mPicThumbnailFile == null) {
        return;
      }

			mPicThumbnailFile.delete();
			mPicThumbnailFile = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * 将图片写入文件。
     *
     * @param pictureByte 图片内容
     * @param pictureLen 图片大小
     * @return true写入成功，false 写入失败
     */
	private boolean writePictureToFile(byte[] pictureByte, int pictureLen) {
		// All three conditions must hold; otherwise nothing is written and false is returned.
		if (pictureByte != null && pictureLen > 0 && mPictureFile != null) {
			try {
				if (!mPictureFile.exists()) {
					mPictureFile.createNewFile();
				}
				Log.e(TAG, "mPicPath: " + mPictureFile.getAbsolutePath());

				// 将图片透过stream写入file中。
				FileOutputStream fos = new FileOutputStream(mPictureFile);
				try {
					// FileOutputStream opened without append truncates the file, so a repeated
					// capture with the same name replaces the old image.
					fos.write(pictureByte, 0, pictureLen);
					fos.flush();
				} finally {
					fos.close();
				}
				return true;
			} catch (Exception ex) {
				ex.printStackTrace();
				// On any I/O failure the partial file is deleted and the field cleared, so
				// capture's later removePictureFile call finds nothing left to do.
				mPictureFile.delete();
				mPictureFile = null;
				return false;
			}
		}
		return false;
	}


	/**
	 * 将缩略图写入PetThumbnail当中 凡是径直调用本方法 一定初始化 PetThumbnail
	 *
	 * @param picByte
	 *            图片内容
	 * @param picLen
	 *            图片大小
	 * @return 合法文件返回true 否则返回false
	 */
	private boolean writeThumbnailPictureToFile(byte[] picByte, int picLen) {
		Bitmap thumbnailBitmap = null;

		if (picByte == null || picLen <= 0) {
			return false;
		}

		// createThumbnailFile must have run first to set mPicThumbnailFile.
		if (mPicThumbnailFile == null) {
      return false;
    }

		thumbnailBitmap = getThumbailBitmap(picByte, picLen);
		if (null == thumbnailBitmap) {
			return false;
		}

		try {
			FileOutputStream fos = new FileOutputStream(mPicThumbnailFile);
			try {
				// The 88x72 bitmap is encoded as JPEG at quality 100, the top of the 0 to 100
				// scale.
				thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG,
						PICTURE_QUALITY, fos);
				fos.flush();
			} finally {
				fos.close();
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the thumbnail file is deleted and its field set to null.
			removeThumbnailFile();
		}
		return false;
	}

    /**
     * Grabs the current decoded frame as JPEG and writes it to filePath/fileName. It requires
     * mIsOnPlay, meaning a frame has been displayed, and throws code 13 when no image data comes
     * back, 9 when the file cannot be created and 10 when writing fails.
     */
    public synchronized void capture(String filePath, String fileName)
            throws PlayerException, MediaPlayerException {
        byte[] picByte = null;

        checkIsOnPlay();
        picByte = getPictureOnJPEG();
        if (picByte == null || picByte.length == 0) {
            throw new MediaPlayerException("MediaPlayer get picture data error!",
                    13);
        }
        if (!createPictureFile(filePath, fileName)) {
            throw new MediaPlayerException("MediaPlayer capture failed!",
                    9);
        }
        if (!writePictureToFile(picByte, picByte.length)) {
            // writePictureToFile may already have deleted the file and nulled the field; this also
            // covers the case where it returned false before writing anything.
            removePictureFile();
            throw new MediaPlayerException("MediaPlayer capture failed!",
                    10);
        }
    }

	/**
	 * Same flow as capture, but it stores an 88x72 JPEG and returns its File; the error codes are
	 * 13, 11 and 12.
	 */
	public synchronized File captureThumbnailPicture(String thumbnailDirectory,
			String thumbnailPictureName) throws PlayerException,
			MediaPlayerException {
		byte[] picByte = null;
		checkIsOnPlay();
		picByte = getPictureOnJPEG();
		if (picByte == null || picByte.length == 0) {
			throw new MediaPlayerException("MediaPlayer get picture data error!",
					13);
		}
		if (!createThumbnailFile(thumbnailDirectory, thumbnailPictureName)) {
			throw new MediaPlayerException("MediaPlayer capture thumbail pic failed!",
					11);
		}

		if (!writeThumbnailPictureToFile(picByte, picByte.length)) {
			removeThumbnailFile();
			throw new MediaPlayerException(
					"MediaPlayer capture thumbail pic write failed!",
					12);
		}

		return mPicThumbnailFile;
	}

    /**
     * 判断消息是否请求完成，即直播点播显示对象是否正常初始化完成
     * @throws MediaPlayerException
     */
	public void checkIsOnPlay() throws MediaPlayerException {
		// 判断当前系统直播请求是否完成
		if (!mIsOnPlay) {
			// Code 19 means no frame has been displayed yet, or stop has cleared mIsOnPlay.
			throw new MediaPlayerException("MediaPlayer is not Open.",
					19);
		}
	}

    /**
     * 检测直播播放器状态
     * @return
     */
	public boolean checkIsStartState() {
		// State 0 is start and state 1 is stop; start moves the state to 0 and stop moves it back
		// to 1.
		return MEDIAPLAYER_STATE_STATE == mMediaPlayerState ? true : false;
	}

    /**
     * 检测直播停止状态
     * @return
     */
	public boolean checkIsStopState() {
		return MEDIAPLAYER_STOP_STATE == mMediaPlayerState ? true : false;
	}

	/**
	 * 检查播放器Surface是否已经销毁。
	 */
	public boolean checkIsSurfaceDestroy() {
		// The mark is set by destroyViewSurface and cleared by createViewSurface, and
		// processStreamData checks it before each input attempt.
		if (mPlayerSurfaceDestroyMark) {
			return true;
		}
		return false;
	}

	/**
	 * 检查网络库句柄是否为空。
	 *
	 * @throws MediaPlayerException
	 *             当前句柄为空
	 */
	public void checkNetSDKHandle() throws MediaPlayerException {
		if (mNetSDKEngine == null) {
			throw new MediaPlayerException("NetSDKEngine is null!",
					5);
		}
	}

    /**
     * 检查播放器是否正常
     * @throws MediaPlayerException
     */
	public void checkPlayerHandle() throws MediaPlayerException {
		// Code 3 means no Player instance; code 4 means the port is -1, either not opened yet or
		// already closed by closePlayer.
		if (mPlayerHandle == null) {
			throw new MediaPlayerException("Player Handle is null!",
					3);
		}
		if (ERROR_HANDLE == mPlayerPort) {
			throw new MediaPlayerException("Player Port error!",
					4);
		}
	}

    /**
     * 关闭播放器句柄
     */
	public void closePlayer() {
		// If checkPlayerHandle fails, nothing is released. Otherwise stop, closeStream and
		// freePort run in that order, each failure is only logged, and the port is set to -1 so
		// checkPlayerHandle rejects later calls and processStreamHeader skips closing it again.
		try {
			checkPlayerHandle();
            // 停止播放
			if (!mPlayerHandle.stop(mPlayerPort)) {
				CLog.e(TAG, "closePlayer(): Player stop  failed!");
			}
            // 关闭码流
			if (!mPlayerHandle.closeStream(mPlayerPort)) {
				CLog.e(TAG, "closePlayer(): Player closeStream  failed!");
			}
            // 关闭端口
			if (!mPlayerHandle.freePort(mPlayerPort)) {
				CLog.e(TAG, "closePlayer(): Player freePort  failed!");
			}
            // 设置端口为错误端口，标识该端口为无效端口
			mPlayerPort = ERROR_HANDLE;
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

    /**
     * 创建播放器显示Surface
     * @param surfaceHolder
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public void createViewSurface(SurfaceHolder surfaceHolder)
            throws PlayerException, MediaPlayerException {
        // 标识当前mPlayerView有效
        mPlayerSurfaceDestroyMark = false;
        // 验证播放器句柄是否正确
        checkPlayerHandle();
        // 设置播放器显示窗口
        mPlayerHandle.setVideoWindow(mPlayerPort, 0, surfaceHolder);
        // 设置surfaceView
        if (!mPlayerHandle.setDisplayRegion(mPlayerPort, 0, null, surfaceHolder,
                                            1)) {
            // The destroy mark was cleared before checkPlayerHandle, so processStreamData can
            // resume feeding data even when this method throws.
            throw new PlayerException("player setDisplayRegion failed and ErrorCode: ",
                                      mPlayerHandle.getLastError(mPlayerPort));
        }
    }

    /**
     * 销毁当前播放器Surface
     */
    public void destroyViewSurface() {
        // 标识当前占位为true
        mPlayerSurfaceDestroyMark = true;
        // The mark is set before the handle check so processStreamData stops feeding data even
        // when no port is open; the window and display region are then detached with null holders.
        try {
            // 检测播放器是否正常
            checkPlayerHandle();
            // 清除播放器显示窗口
            mPlayerHandle.setVideoWindow(mPlayerPort, 0, null);
            mPlayerHandle.setDisplayRegion(mPlayerPort, 0, null, null, 1);
        } catch (MediaPlayerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Live playback has no speed control; fast, slow, pause, resume and the play-position methods
     * all throw code 2.
     */
    public void fast() throws MediaPlayerException, DNetSDKException,
                              PNetSDKException {
        throw new MediaPlayerException(NOT_SUPPORTED_OPERATION,
                                       2);
    }

    /**
     * 获取播放回放数据OSD时间信息。
     *
     * @return Calendar当前时间
     * @throws MediaPlayerException
     * @throws PlayerException
     */
	public Calendar getOSDTime() throws MediaPlayerException, PlayerException {
		// Requires a displayed frame and an open port before the decoder is asked for its time.
		checkIsOnPlay();
		checkPlayerHandle();

        // 获取系统时间
		Player.MPSystemTime mpSystemtime = new Player.MPSystemTime();
		if (!mPlayerHandle.getSystemTime(mPlayerPort, mpSystemtime)) {
			throw new PlayerException("getSystemTime() failed!", mPlayerHandle
					.getLastError(mPlayerPort));
		}

        // Fields not set below, such as the time zone, keep the values from Calendar.getInstance.
        Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, mpSystemtime.year);
		// Player months are 1-based and Calendar's are 0-based, so a month of 3 becomes 2,
		// Calendar.MARCH.
		calendar.set(Calendar.MONTH, mpSystemtime.month - 1);
		calendar.set(Calendar.DATE, mpSystemtime.day);
		calendar.set(Calendar.HOUR_OF_DAY, mpSystemtime.hour);
		calendar.set(Calendar.MINUTE, mpSystemtime.min);
		calendar.set(Calendar.SECOND, mpSystemtime.sec);
		calendar.set(Calendar.MILLISECOND, mpSystemtime.ms);

		return calendar;
	}

    /**
     * 获取播放回放文件播放位置。
     *
     * @return 当前播放位置. 位置范围 [0,1]
     * @throws MediaPlayerException
     * @throws DNetSDKException
     */
	public float getPlayPosition() throws MediaPlayerException,
			DNetSDKException {
		throw new MediaPlayerException(
				"Not supported operation!",
				2);
	}

    /**
     * 获取直播播放状态
     * @return 1 正在播放，0 停止
     */
	public int getState() {
		// Returns 1 once onDisplay has reported a frame, and 0 before that or after stop.
		return mIsOnPlay ? 1
				: 0;
	}

    /**
     * 获取流传输码流
     * @return 流传输码流
     */
	public long getStreamRate() {
		// A running total of bytes received since the last stop, headers included; it is not
		// divided by time.
		return mStreamDataBlock;
	}

    /**
     * Every engine data packet, header or payload, is handled through processData on whatever
     * thread the engine calls it from.
     */
    @Override
    public void onDataCallback(int type, byte[] data, int len) {
        processData(type, data, len);
    }

    /**
     * SDK图片解析回调函数，解析完码流后，开始绘制图像
     * 此回调函数配合Player.setDisplayCB()函数一起使用
     */
    @Override
    public void onDisplay(int playport, byte[] data, int len, int width,
                          int height, int timeStamp, int state, int codeType) {
        // Only the first frame after each successful processStreamHeader acts; later frames return
        // at once.
        if (mIsFirstFrameDraw) {
            return;
        }

        mIsFirstFrameDraw = true;
        // Setting mIsOnPlay here is what enables capture, OSD time, audio and recording, and
        // message 1 tells the listener that a picture is showing.
        mIsOnPlay = true;
        if (mMessageCallback != null) {
            mMessageCallback.onMessageCallback(1, 0, 0);
        }
    }

    /**
     * Forwards only the event type; info and data are dropped and the listener receives zeros
     * instead.
     */
    public void onMessageCallback(int type, int info, byte[] data) {
        // 回调显示层回调对象
        if (mMessageCallback != null) {
            mMessageCallback.onMessageCallback(type, 0, 0);
        }
    }

    /**
     * 设置播放器端口
     * @param pHeaderBuf
     * @param nSize
     * @param mode
     * @return
     */
	public boolean openPlayer(byte[] pHeaderBuf, int nSize, int mode) {
		// A null buffer or zero size fails before any port is taken.
		if (pHeaderBuf == null || nSize == 0) {
			CLog.e(TAG, "openPlayer() Stream data error");
			return false;
		}

        // 检测播放句柄是否正常
		if (mPlayerHandle == null) {
			CLog.e(TAG, "openPlayer(): Player handle is null!");
			return false;
		}
        // 获取端口号
		mPlayerPort = mPlayerHandle.getPort();

		// A value of -1 means the Player had no free port to give.
		if (ERROR_HANDLE == mPlayerPort) {
			CLog.e(TAG, "openPlayer(): Player port error!");
			return false;
		}
        // 设置数据流格式
		if (!mPlayerHandle.setStreamOpenMode(mPlayerPort, mode)) {
			int err = mPlayerHandle.getLastError(mPlayerPort);
			// Only this failure frees the port itself. Later failures leave mPlayerPort set, and
			// processStreamHeader closes it when the next header arrives.
			mPlayerHandle.freePort(mPlayerPort);
			mPlayerPort = ERROR_HANDLE;
			CLog.e(TAG, "openPlayer(): Player setStreamOpenMode failed!" + err);
			return false;
		}
        // 传入流数据
		if (!mPlayerHandle.openStream(mPlayerPort, pHeaderBuf, nSize,
				MEDIAPLAYER_BUFFER_CAPACITY)) {
			CLog.e(TAG,
					"openPlayer() mPlayerHandle.openStream failed!Port: "
							+ mPlayerPort + "ErrorCode: "
							+ mPlayerHandle.getLastError(mPlayerPort));
			return false;
		}
        // 设置显示回调
		if (!mPlayerHandle.setDisplayCB(mPlayerPort, this)) {
			CLog
					.e(TAG,
							"openPlayer() mPlayerHandle.setDisplayCB() failed!");
			return false;
		}

        // 获取Holder对象
		SurfaceHolder mainSurface = mPlayerView.getHolder();
		// mPlayerView is set by start before startNetSDK, so headers arriving after start find it
		// in place.
		if (mainSurface == null) {
			CLog.e(TAG, "openPlayer() mPlayer mainSurface is null!");
			return false;
		}
        // 播放
		if (!mPlayerHandle.play(mPlayerPort, mainSurface)) {
			CLog.e(TAG, "openPlayer() mPlayerHandle.play failed!Port: "
					+ mPlayerPort + "PlayView Surface: " + mainSurface);
			return false;
		}
		return true;
	}

    public void pause()
            throws MediaPlayerException, PlayerException, DNetSDKException,
                   PNetSDKException {
        throw new MediaPlayerException(NOT_SUPPORTED_OPERATION,
                                       2);
    }

	/**
	 * 各种处理
	 *
	 * @param tranType
	 * @param messageBuffer
	 * @param messageLen
	 *
	 */
	public void processData(int tranType, byte[] messageBuffer, int messageLen) {
        // 请求码流大小累加
		mStreamDataBlock += messageLen;
		// 类型 1 为码流头
		if (tranType != 1) {
			// Payload can arrive before any header has opened a port; checkPlayerHandle then fails
			// inside processStreamData and the packet is dropped.
			processStreamData(messageBuffer, messageLen);
			return;
		}
		// A failed header reports message 2 to the listener. Success reports nothing here; message
		// 1 follows from onDisplay.
		if (!processStreamHeader(messageBuffer, messageLen)) {
			if (mMessageCallback != null) {
				mMessageCallback.onMessageCallback(2, 0, 0);
			}
			CLog.e(TAG, "MediaPlayer Header failed!");
		} else {
			CLog.e(TAG, "MediaPlayer Header success!");
		}
	}

    /**
     * 处理流数据
     * @param messageBuffer 流数据信息
     * @param messageLen 流数据大小
     */
	public void processStreamData(byte[] messageBuffer, int messageLen) {
        // 检查流数据是否合法
		if (messageBuffer == null || messageLen == 0) {
			// Null or zero-length packets are dropped with a log entry.
			CLog.e(TAG, "processStreamData() Stream data error");
			return;
		}

		// Starting from 15, each failed inputData lowers the counter and sleeps 10 ms, and the
		// loop retries while the counter is above 0. A packet therefore gets at most 15 attempts
		// (about 150 ms of waiting) before it is dropped, and both success and giving up reach the
		// reset below.
		while (!mIsProcessStop) {
            // surface销毁则退出
			if (checkIsSurfaceDestroy()) {
        // stop sets mIsProcessStop and destroyViewSurface sets the destroy mark, so either one
        // ends the retries between attempts. These exits, and a failed handle check, return
        // without resetting the counter.
        return;
      }
            // 检查播放器句柄是否合法
			try {
				checkPlayerHandle();
			} catch (MediaPlayerException e) {
				e.printStackTrace();
				return;
			}
            // 传入流数据
			if (!mPlayerHandle.inputData(mPlayerPort, messageBuffer,
					messageLen)) {
				mStreamInputTimes--;
				sleep(WAITTING_TIME);
				if (mStreamInputTimes > 0) {
          continue;
        }
			}
			// 如果一次输入不成功则等待后不断尝试输入，达到该尝试上限后直接退出
            // 恢复初始计数值
			mStreamInputTimes = INPUT_STREAM_TIME;
			return;
		}
	}

    /**
     * 处理流包头信息
     * @param pHeaderBuf 包头信息
     * @param nSize 包头大小
     * @return
     */
	public boolean processStreamHeader(byte[] pHeaderBuf, int nSize) {

		// Each header restarts decoding: an open port is closed before a new one is opened with
		// stream mode 0.
		if (ERROR_HANDLE != mPlayerPort) {
            // 重置播放器端口
			closePlayer();
		}
		// 打开播放并判断是否执行成功
		boolean isOpenSuccess = openPlayer(pHeaderBuf, nSize, 0);
		// Only a successful open clears mIsFirstFrameDraw, so the next onDisplay reports message 1
		// again. Until then, mIsOnPlay keeps its earlier value.
		if (!isOpenSuccess) {
			return false;
		}
        // 设置第一关图像标识
		mIsFirstFrameDraw = false;
		return isOpenSuccess;
	}

	public void resume() throws MediaPlayerException, DNetSDKException,
			PNetSDKException, PlayerException {
		throw new MediaPlayerException(NOT_SUPPORTED_OPERATION,
				2);
	}

	public void setMessageCallback(MediaPlayerMessageCallback messageCallback)
			throws MediaPlayerException {
		// A null callback is accepted with a log entry; every dispatch site checks for null before
		// calling it.
		if (messageCallback == null) {
			CLog.e(TAG, "setMessageCallback() messageCallback is null!");
		}
		mMessageCallback = messageCallback;
	}

	/**
	 * 设置播放文件开始播放位置(Live)。
	 *
	 * @param position
	 *            播放位置
	 */
	public void setPlayPosition(float position) throws MediaPlayerException {
		throw new MediaPlayerException(
				"Not supported operation!",
				2);
	}

    /**
     * 设置开始播放直播状态,一次直播只调用一次
     */
	public void setStartState() {
		mMediaPlayerState = MEDIAPLAYER_STATE_STATE;
	}

    /**
     * 设置停止播放直播状态,一次直播只调用一次
     */
	public void setStopState() {
		mMediaPlayerState = MEDIAPLAYER_STOP_STATE;
	}

    /**
     * 程序进入休眠状态
     * @param time
     */
	public void sleep(int time) {
		// An interrupt is caught and printed, so the caller continues as if the full wait had
		// passed.
		try {
			Thread.sleep(time);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}

	public void slow() throws MediaPlayerException, DNetSDKException,
			PNetSDKException {
		throw new MediaPlayerException(NOT_SUPPORTED_OPERATION,
				2);
	}

	/**
	 * 启动直播数据流。
	 *
	 * @param surfaceView
	 *            视频流显示Surface
	 */
	public synchronized void start(SurfaceView surfaceView)
			throws DNetSDKException, MediaPlayerException, PNetSDKException {
		// 播放器不在停止状态则返回
		if (!checkIsStopState()) {
			// Calls made while not in the stop state are ignored, so a second start without a stop
			// does nothing.
			CLog.e(TAG, "start(), not stop state");
			return;
		}

		// 允许处理流数据
		mIsProcessStop = false;
		// 设置当前Liver为start状态
		setStartState();
		// A null view rolls the state back to stop and throws code 1.
		if (surfaceView == null) {
			// 设置当前Liver为Stop状态
			setStopState();
			CLog.e(TAG, "start(), live start failed");
			throw new MediaPlayerException("start() live start failed!",
					1);
		}
        // 获取当前显示窗口
		mPlayerView = surfaceView;
		try {
			// Any exception from startNetSDK rolls the state back to stop before being rethrown,
			// so start can be called again.
			startNetSDK();
		} catch (DNetSDKException e) {
			setStopState();
			stopCheckThread();
			throw e;
		} catch (PNetSDKException e) {
			setStopState();
			stopCheckThread();
			throw e;
		} catch (MediaPlayerException e) {
			setStopState();
			stopCheckThread();
			throw e;
		}
	}

	/**
	 * Unlike start(SurfaceView), this overload is not synchronized, and mUri is replaced before
	 * the state check. Even an ignored call therefore changes the URI that the next startNetSDK
	 * passes to liveStart.
	 */
	public void start(SurfaceView surfaceView, Uri uri)
			throws MediaPlayerException, PlayerException, PNetSDKException,
			DNetSDKException {
		mUri = uri;
		if (!checkIsStopState()) {
			return;
		}

		mIsProcessStop = false;
		setStartState();
		if (surfaceView == null) {
			setStopState();
			throw new MediaPlayerException("start() live start failed!",
					1);
		}
		mPlayerView = surfaceView;
		try {
			startNetSDK();
		} catch (DNetSDKException e) {
			setStopState();
			stopCheckThread();
			throw e;
		} catch (PNetSDKException e) {
			setStopState();
			stopCheckThread();
			throw e;
		} catch (MediaPlayerException e) {
			setStopState();
			stopCheckThread();
			throw e;
		}
	}


	/**
	 * 打开Live声音播放。
	 *
	 */
	public void startAudio() throws PlayerException, MediaPlayerException {
		checkIsOnPlay();
		checkPlayerHandle();
		// Sound playback needs a displayed frame and an open port; a refusal is reported with the
		// decoder's last error code.
		if (!mPlayerHandle.playSound(mPlayerPort)) {
			throw new PlayerException("startAudio(): Player playSound failed!",
					mPlayerHandle.getLastError(mPlayerPort));
		}
	}

	/**
	 * 启动网络库。
	 */
	public void startNetSDK() throws DNetSDKException, PNetSDKException,
			MediaPlayerException {
		if (mNetSDKEngine == null) {
			mNetSDKEngine = NetSDKEngineFactory.createNetSDKEngine(mUri);
			checkNetSDKHandle();
			mNetSDKEngine.setDataAndMessageListener(this);
		}
		// liveStart is given mUri on every call, so a URI changed through start(SurfaceView, Uri)
		// takes effect even when the engine is reused.
		checkNetSDKHandle();
		mNetSDKEngine.liveStart(mUri);
	}

	/**
	 * 直播录像。
	 *
	 * @param recordPath
	 *            录像文件存放路径
	 * @param recordFileName
	 *            录像文件名字
	 */
	public void startRecord(String recordPath, String recordFileName)
			throws MediaPlayerException {
		// Recording is done by the network engine, not the Player. It needs a displayed frame and
		// an engine, and a refusal from the engine throws code 8.
		checkIsOnPlay();
		checkNetSDKHandle();

        // 启动录像
		if (!mNetSDKEngine.startRecord(recordPath, recordFileName)) {
			throw new MediaPlayerException(
					"startRecord() NetSDKEngine start record failed!, ",
					8);
		}
	}

    /**
     * 直播结束
     * @see com.mobile.mediaplayer.MediaPlayer#stop()
     */
	public synchronized void stop() {
		// mIsProcessStop is set before the state check, so a retry loop in processStreamData ends
		// on any call. The order below matters: stopRecord needs both mIsOnPlay and the engine, so
		// it runs before stopNetSDK nulls the engine and before mIsOnPlay is cleared.
		mIsProcessStop = true;
        // 当前直播已停止则返回
		if (checkIsStopState()) {
      return;
    }
        // 停止录像
		stopRecord();
        // 停止网络库
		stopNetSDK();
        // 清除码流统计
		cleanStreamRate();
        // 停止播放
		closePlayer();
        // 设置播放状态
		mIsOnPlay = false;
        // 设置当前播放停止状态
		setStopState();
	}

    /**
     * 停止检测直播请求完成线程
     */
	public void stopCheckThread() {
	}

	/**
	 * 关闭Live声音播放。
	 *
	 */
	public void stopAudio() {
		try {
			// Failures of either check are only logged; stopSound takes no port argument.
			checkIsOnPlay();
			checkPlayerHandle();
			if (!mPlayerHandle.stopSound()) {
				CLog.e(TAG, "stopAudio() Player stop Audio failed!");
			}
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

    /**
     * 停止网络库
     */
	public void stopNetSDK() {
		try {
			// A missing engine is only logged, so stop still goes on to close the player.
			checkNetSDKHandle();
			mNetSDKEngine.liveStop();
			// Once nulled, startNetSDK creates a new engine for mUri.
			mNetSDKEngine = null;
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

    /**
     * 结束录像
     */
	public void stopRecord() {
		try {
			// Skipped quietly when nothing has played or no engine exists, so stop can call it
			// unconditionally.
			checkIsOnPlay();
			checkNetSDKHandle();
			mNetSDKEngine.stopRecord();
		} catch (MediaPlayerException ex) {
			ex.printStackTrace();
		}
	}

}
