/*
 * Builds error results that pair a numeric code with a message. The code and message come either
 * from fixed protocol codes with localized string resources, or from parsing a Retrofit error
 * body. getErrorMsg lets callers fall back to their own text when no usable message exists.
 */
package cn.com.dranelix.network.respon;

import android.text.TextUtils;

import cn.com.dranelix.network.R;
import cn.com.dranelix.network.protocol.ProtocolCode;

import com.dorrolia.baseutil.ResourceUtil;
import com.dorrolia.baseutil.log.FMLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class HttpErrorRsp {

    public int code;
    public String message;

    /**
     * Returns defaultMsg when errorRsp is null or its message is null or empty as TextUtils judges
     * it, so callers can pass the result of createByResponse straight in.
     */
    public static String getErrorMsg(HttpErrorRsp errorRsp, String defaultMsg) {
        if (errorRsp != null && !TextUtils.isEmpty(errorRsp.message)) {
            return errorRsp.message;
        }
        return defaultMsg;
    }


    public HttpErrorRsp() {
    }
    public HttpErrorRsp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static HttpErrorRsp createNullNetworkError() {
        return new HttpErrorRsp(ProtocolCode.ERR_NULL_NET, ResourceUtil.getString(R.string.str_error_network_invalid));
    }

    public static HttpErrorRsp createUnknownError() {
        return new HttpErrorRsp(ProtocolCode.ERR, ResourceUtil.getString(R.string.str_error_unknown));
    }

    public static HttpErrorRsp createServiceError() {
        return new HttpErrorRsp(ProtocolCode.ERR, ResourceUtil.getString(R.string.str_error_service));
    }

    /**
     * Expects an error body whose JSON has a "text" object holding "code" and "msg", e.g. a code
     * of 401 with a message becomes HttpErrorRsp(401, message). A missing body, malformed JSON, a
     * missing key or a read failure all end in null.
     */
    public static HttpErrorRsp createByResponse(Response<HttpResponse> response) {
        try {
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                // OkHttp's string() consumes the body, so it can be read only once here.
                String error = responseBody.string();
                FMLog.INSTANCE.debug("error: " + error);
                JSONObject jsonTextObject = new JSONObject(error).getJSONObject("text");
                return new HttpErrorRsp(jsonTextObject.getInt("code"), jsonTextObject.getString("msg"));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
