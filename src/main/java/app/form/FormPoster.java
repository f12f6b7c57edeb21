/*
 * Sends a form as a multipart POST to a fixed path under AppUtils2.rootDir and returns the
 * response text, or "error" after printing the stack trace of any exception.
 */
package app.form;

import java.io.File;
import java.util.Map;

import app.nav.AppUtils2;
import app.upload.HttpMultipartClient;

public class FormPoster {
    
    public static String post(Map<String, String> formData) {
		try {
		    HttpMultipartClient client = new HttpMultipartClient(AppUtils2.rootDir + "epw/cm");
		    fillRequest(client, formData);
		    String responseStr = client.post();
		    return responseStr;
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return "error";
    }
    
    public static void fillRequest(HttpMultipartClient client, Map<String, String> formData){
		for (String key: formData.keySet()) {
		    // Keys with the "_f_" prefix carry a local file path and are sent as file parts.
		    // Nothing here checks that the path exists.
		    if (key.startsWith("_f_")){		//显式声明要上传的文件
			File file = new File(formData.get(key));
			client.fileParams.put(key, file);		    
		    } else {
			String value = formData.get(key);
			client.formFields.put(key, value);
		    }
		}
    }
}
