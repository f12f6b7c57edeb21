/*
 * Generates a four-digit numeric captcha. drawCaptcha paints the digits and three random noise
 * lines on a 300×120 bitmap and stores the answer in code. getCaptchaData encodes that bitmap as a
 * Base64 JPEG and returns it alongside the code. getInstance hands out one shared instance, and
 * every draw overwrites its fields, so code describes the latest image.
 */
package app.util;

import app.json.CommonHelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CaptchaImage {


    public static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    /**
     * Reused scratch buffer: it holds the digit string first, then each noise line's hex colour in
     * turn.
     */
    public StringBuilder codeBuilder = new StringBuilder();

    public Random random = new SecureRandom();
    public static CaptchaImage instance;

    public static CaptchaImage getInstance(){
        if(instance == null){
            instance = new CaptchaImage();
        }
        return instance;
    }


    public int posX = 0;
    public int posY = 0;

    public String code;


    /**
     * Returns a map with keys "code" and "image". If no bitmap comes back or an IOException
     * occurs, the map is empty, so callers should check that the keys are present.
     */
    public Map getCaptchaData(){
        Map result = new HashMap();
        ByteArrayOutputStream stream = null;
        try{
            Bitmap bitmap = drawCaptcha();
            if(bitmap == null){
                return result;
            }
            stream = new ByteArrayOutputStream();
            // JPEG is written at the maximum quality of 100. Base64.DEFAULT output includes line
            // breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream);
            stream.flush();
            stream.close();
            String image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            result.put("code", code);
            result.put("image", image);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(stream != null){
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public Bitmap drawCaptcha(){
        posX = 0;
        posY = 0;
        Bitmap image = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        Canvas g = new Canvas(image);
        // Clears the previous answer before the four new digits are appended.
        codeBuilder.delete(0,codeBuilder.length());
        // 产生0-9之间的四个随机
        for (int i = 0; i < 4; i++) {
            codeBuilder.append(DIGITS[random.nextInt(DIGITS.length)]);
        }
        // The answer is captured as a String here, so reusing codeBuilder for colours below leaves
        // code unchanged.
        code = codeBuilder.toString();
        g.drawColor(Color.rgb(223, 223, 223));

        Paint paint = new Paint();
        // 字体大小
        paint.setTextSize(60);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(Color.parseColor("#333333"));
            // true为粗体，false为非粗体
            paint.setFakeBoldText(random.nextBoolean());
            int move = random.nextInt(11) / 10;
            boolean randomInt = random.nextBoolean();
            // Digits start at x = 30 and step by 60, giving x = 30, 90, 150 and 210 for the four
            // digits. Each baseline y falls between 70 and 84.
            if(i == 0){
                posX += 30;
            }else{
                posX += 60;
            }
            posY = 70 + random.nextInt(15);
            g.drawText(code.charAt(i)+"", posX, posY, paint);
        }

        for(int i = 0; i < 3; i++){
            codeBuilder.delete(0,codeBuilder.length());
            //生成随机RGB颜色
            for(int j = 0;j < 3;j++){
                // Each channel is 0 to 254, padded to two hex digits. For example, 10, 200 and 5
                // give "0a", "c8" and "05", which make the colour #0ac805.
                String rgb = Integer.toHexString(random.nextInt(255));
                if (rgb.length() == 1) {
                    rgb = CommonHelper.concatTwo("0", rgb);
                }
                codeBuilder.append(rgb);
            }
            int color = Color.parseColor(CommonHelper.newBuilderSingle("#").append(codeBuilder.toString()).toString());
            // 产生两个坐标点
            int startX = random.nextInt(300);
            int startY = random.nextInt(120);
            int endX = random.nextInt(300);
            int endY = random.nextInt(120);
            paint.setStrokeWidth(1f);
            paint.setColor(color);
            g.drawLine(startX, startY, endX, endY, paint);
        }
        g.save(); // 保存
        g.restore();
        return image;
    }
}
