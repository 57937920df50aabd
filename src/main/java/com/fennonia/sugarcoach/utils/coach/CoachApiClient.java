/*
 * Sends each coach-side server call by building a map of string parameters and handing it, with a
 * URL and a pair of Volley listeners, to requestSender. Optional arguments left null are omitted
 * from the map. Twelve of the fifteen request methods also require a uid other than null or -1;
 * otherwise they report "uid is null" to errorCallback and send nothing. Replies reach a response
 * listener that uses this instance's responseParser and dataParser, through its api reference, and
 * then calls either the caller's typed callback or errorCallback. On a network failure, some error
 * listeners pass a message to errorCallback and some show a toast through context;
 * UpdateCoachErrorListener does both.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFMessageWrapper;
import com.fennonia.sugarcoach.entity.SFSportType;
import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import java.util.HashMap;
import java.util.List;

public class CoachApiClient {

    /**
     * Shared with the response listeners, which reach it through their api reference to turn a
     * reply's data part into a gym, a message list or sport types.
     */
    JsonParser dataParser = new JsonParser();
    /**
     * Used by the response listeners to pull the data part, error code and error message out of
     * each reply string before a callback is chosen.
     */
    ResponseParser responseParser;
    /**
     * Every request method hands its parameter map, URL and two listeners to this sender; none of
     * them sends a request on its own.
     */
    private RequestSender requestSender;
    /**
     * Read later by error listeners such as GetGymErrorListener and UpdateCoachErrorListener to
     * show toasts, so the client keeps it for its whole life.
     */
    Context context;
    /**
     * dataParser is already set by its field initializer before this body runs, so after
     * construction every field the listeners read is in place.
     */
    public CoachApiClient(Context context){
        requestSender = new RequestSender(context);
        responseParser = new ResponseParser();
        new PrefsUtils();
        this.context = context;
    }

    /**
     * mobile is sent only when non-null. On a network failure, RequestPasscodeErrorListener gives
     * errorCallback a fixed message instead of VolleyError's text.
     */
    public void requestPasscode(String mobile,final PasscodeCallback callback,ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        if(mobile!=null){
            params.put("mobile",mobile);
        }
        String url = "https://api.example/coach/passcode";
        // PasscodeResponseListener passes the reply's message text to callback on success as well,
        // not a data payload.
        requestSender.send(params,url,new PasscodeResponseListener(this,callback,errorCallback),new RequestPasscodeErrorListener(this,errorCallback));
    }

    /**
     * A null uid or -1 counts as no user: errorCallback gets "uid is null" and nothing is sent.
     */
    public void getCoach(Integer uid, final CoachCallback coachCallback, ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        if(uid != null && uid!=-1){
            params.put("uid",""+uid);
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        String url = "https://api.example/coach/get";
        // Network failures go to GetCoachErrorListener, which is not given the errorCallback
        // passed in here.
        requestSender.send(params,url,new CoachResponseListener(this,errorCallback,coachCallback),new GetCoachErrorListener(this));
    }

    /**
     * Taken by both getCoach and updateCoach, so both calls report success through the same
     * interface.
     */
    public interface CoachCallback {
        void onCoachLoaded(SFCoach coach);
    }

    /**
     * Only uid is required; every other null argument is left out of the map, so the request
     * carries just the fields given. Example: uid 7, age 30 and all else null sends uid "7" and
     * age "30". A network failure both shows a toast and reaches errorCallback through
     * UpdateCoachErrorListener.
     */
    public void updateCoach(Integer uid, String name, Integer gender, Integer teachHistory, String address, Integer age, Integer skills, String description, final CoachCallback coachCallback, ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        // A uid of -1 is rejected like null, and errorCallback is then called synchronously,
        // before the method returns.
        if(uid != null && uid!=-1){
            params.put("uid",""+uid);
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(name!=null){
            params.put("name",name);
        }
        if(gender!=null){
            params.put("gender",""+gender);
        }
        if(teachHistory!=null){
            params.put("teachHistory",""+teachHistory);
        }
        if(address!=null){
            params.put("address",address);
        }
        if(age!=null){
            params.put("age",""+age);
        }
        if(skills!=null){
            params.put("skills",""+skills);
        }
        if(description!=null){
            params.put("description",""+description);
        }
        String url = "https://api.example/coach/update";
        requestSender.send(params,url,new UpdateCoachListener(this,errorCallback,coachCallback),new UpdateCoachErrorListener(this,errorCallback));
    }

    /**
     * The old and new passwords go under the keys "old" and "new". UpdatePasswordErrorListener
     * gets no errorCallback, so a network failure only shows a toast, and errorCallback hears only
     * about server error codes.
     */
    public void updatePassword(Integer uid, String old, String newPassword, final PasscodeCallback successCallback, ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        if(uid != null && uid!=-1){
            params.put("uid",""+uid);
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(old!=null){
            params.put("old",old);
        }
        if(newPassword!=null){
            params.put("new",newPassword);
        }
        String url = "https://api.example/coach/updatePassword";
        requestSender.send(params,url,new UpdatePasswordListener(this,errorCallback,successCallback),new UpdatePasswordErrorListener(this));
    }

    /**
     * id is put into the map before uid is checked, but a missing uid still ends the call with
     * "uid is null" and the map is never sent. Network failures only show a toast through
     * GetGymErrorListener.
     */
    public void getGym(Integer uid,Integer id, final GymCallback gymCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(id!=null){
            params.put("id",String.valueOf(id));
        }
        if(uid != null&&uid!=-1){
            params.put("uid",String.valueOf(uid));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        String url = "https://api.example/coach/gym/get";
        requestSender.send(params,url,new GetGymListener(this,errorCallback,gymCallback),new GetGymErrorListener(this));
    }

    /**
     * Called with the parsed gym once GetGymListener has seen non-null data and SUCCESS_CODE.
     */
    public interface GymCallback {
        void onGymLoaded(SfGym gym);

    }


    /**
     * The id argument is sent under the key "uid", page and pageSize under their own names.
     * Network failures reach errorCallback through
     * MessageQueryErrorListener.
     */
    public void queryMessages(Integer id, Integer page, Integer pageSize, final MessageListCallback messageCallback, ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        // In this method the id argument itself is the value checked against null and -1.
        if(id != null&&id!=-1){
            params.put("uid",""+id);
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(page != null){
            params.put("page",""+page);
        }
        if(pageSize != null){
            params.put("pageSize",""+pageSize);
        }

        String url = "https://api.example/coach/message/query";
        requestSender.send(params,url,new MessageQueryListener(this,errorCallback,messageCallback),new MessageQueryErrorListener(this,errorCallback));
    }

    public interface MessageListCallback{
         void onMessagesLoaded(List<SFMessageWrapper> messages);
     }
     /**
      * Sends id as "uid" and nothing else. SkillsListener parses the reply's data into sport types
      * for skillsCallback, and network failures reach errorCallback through SkillsErrorListener.
      */
     public void getSkills(Integer id, final SportTypeListCallback skillsCallback, ErrorCallback errorCallback) {
         HashMap<String, String> params = new HashMap<String, String>();
         if (id != null && id!=-1) {
             params.put("uid", String.valueOf(id));
         }else {
             errorCallback.onError("uid is null");
             return;
         }
         String url = "https://api.example/coach/filter/skills";
         requestSender.send(params,url, new SkillsListener(this,errorCallback,skillsCallback), new SkillsErrorListener(this,errorCallback));

     }

    public interface SportTypeListCallback {
        void onSkillsLoaded(List<SFSportType> types);
    }

    /**
     * Posts the same keys to the same URL as verifyAndUpdateMobile. This variant sends network
     * failures to errorCallback, while the other uses VerifyAndUpdateMobileErrorListener.
     */
    public void updateMobile(Integer id, final String mobile, String passcode, String password, final PasscodeCallback successCallback, ErrorCallback errorCallback) {
        HashMap<String,String> params = new HashMap<>();
        if(id != null&&id!=-1){
            params.put("uid",""+id);
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(mobile!=null){
            params.put("mobile",mobile);
        }
        if(passcode!=null){
            params.put("passcode",passcode);
        }
        if(password!=null){
            params.put("password",password);
        }
        String url = "https://api.example/coach/updateMobile";
        // UpdateMobileListener ignores the reply's data and reports a fixed message on success.
        requestSender.send(params,url,new UpdateMobileListener(this,errorCallback,successCallback),new UpdateMobileErrorListener(this,errorCallback));
    }

    /**
     * No uid is required and every argument is optional, so three nulls send an empty map. Network
     * failures only show a toast through ResetPasswordErrorListener, so errorCallback hears only
     * about a failing server code.
     */
    public void resetPassword(String mobile, String password, String passcode, final PasscodeCallback successCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();

        if(mobile!=null){
            params.put("mobile",mobile);
        }

        if(passcode!=null){
            params.put("passcode",passcode);
        }

        if(password!=null){
            params.put("password",password);
        }

        String url = "https://api.example/coach/resetPassword";
        requestSender.send(params,url,new ResetPasswordListener(this,errorCallback,successCallback),new ResetPasswordErrorListener(this));

    }

    /**
     * Needs no uid. On success, successCallback receives the reply's raw data string. Null data, a
     * failing code and network failures all reach errorCallback.
     */
    public void checkMobileExists(String mobile, final PasscodeCallback successCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();

        if(mobile!=null){
            params.put("mobile",mobile);
        }
        String url = "https://api.example/coach/mobile/exist";
        requestSender.send(params,url,new MobileExistListener(this,errorCallback,successCallback),new MobileExistErrorListener(this,errorCallback));

    }

    /**
     * lat, lng and radius are each optional and written with String.valueOf, so a lat of 31.5 is
     * sent as "31.5". QueryGymsErrorListener is not given errorCallback.
     */
    public void queryGyms(Integer id, Double lat, Double lng, Integer radius, final GymListCallback gymListCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(id != null&&id != -1){
            params.put("uid",String.valueOf(id));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(lat!=null){
            params.put("lat",String.valueOf(lat));
        }
        if(lng!=null){
            params.put("lng",String.valueOf(lng));
        }
        if(radius!=null){
            params.put("radius",String.valueOf(radius));
        }
        String url = "https://api.example/coach/gym/query";
        requestSender.send(params,url,new GymListResponseListener(this,errorCallback,gymListCallback),new QueryGymsErrorListener(this));
    }

    /**
     * keywords is left out when null, so the request then carries only uid.
     * SearchGymsErrorListener is not given errorCallback.
     */
    public void searchGyms(Integer id, String keywords, final GymListCallback gymListCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(id != null&&id!=-1){
            params.put("uid",String.valueOf(id));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(keywords!=null){
            params.put("keywords",keywords);
        }
        String url = "https://api.example/coach/gym/search";
        requestSender.send(params,url,new GymListFetchListener(this,errorCallback,gymListCallback),new SearchGymsErrorListener(this));


    }

    public interface GymListCallback {
         void onGymsLoaded(List<SfGym> gyms);
    }


    /**
     * Unlike the other optional fields, a null content is reported to errorCallback as "content is
     * null", and nothing is sent.
     */
    public void suggest(Integer id, String content, final SuggestCallback suggestCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(id != null&&id!=-1){
            params.put("uid",String.valueOf(id));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        // This check runs after the uid check, so a call missing both reports only "uid is null".
        if(content==null){
            errorCallback.onError("content is null");
            return;
        }else {
            params.put("content",content);
        }

        String url = "https://api.example/coach/suggest";
        requestSender.send(params,url,new SuggestResponseListener(this,errorCallback,suggestCallback),new SuggestErrorListener(this,errorCallback));
    }

    /**
     * Takes no arguments, so a successful suggestion passes nothing back to the caller.
     */
    public interface  SuggestCallback {
        void onSuggested();
    }

    /**
     * id is optional and uid is required; gymBindCallback is a PasscodeCallback used as the
     * success path. BindGymErrorListener is not given errorCallback.
     */
    public void bindGym(Integer id, Integer uid, final PasscodeCallback gymBindCallback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();

        if (id != null) {
            params.put("id",String.valueOf(id));
        }
        if(uid != null&&uid!=-1){
            params.put("uid", String.valueOf(uid));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        String url = "https://api.example/coach/gym/bind";
        requestSender.send(params,url,new BindResponseListener(this,errorCallback,gymBindCallback),new BindGymErrorListener(this));
    }

    /**
     * Same keys and URL as updateMobile. Network failures go to VerifyAndUpdateMobileErrorListener
     * rather than to errorCallback.
     */
    public void verifyAndUpdateMobile(Integer id, String mobile, String passcode, String password, final PasscodeCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(id != null&&id!=-1){
            params.put("uid",String.valueOf(id));
        }else {
            errorCallback.onError("uid is null");
            return;
        }
        if(mobile!=null){
            params.put("mobile",mobile);
        }
        if(passcode!=null){
            params.put("passcode",passcode);
        }
        if(password!=null){
            params.put("password",password);
        }

        String url = "https://api.example/coach/updateMobile";
        // Replies go to ModifyResponseListener, not to UpdateMobileListener as in updateMobile.
        requestSender.send(params,url,new ModifyResponseListener(this,errorCallback,callback),new VerifyAndUpdateMobileErrorListener(this));
    }

}
