/*
 * Sends one prepared request and turns its outcome into a single Message for the owning
 * NetRequest's handler. execute encrypts json_parameter with RequestEncryptor, streams the bytes
 * as a chunked entity, appends "?encrypt=1" to the url and passes everything with a NetCallback to
 * NetRequest.httpClient.a; that callback and the local error path both end in processResult.
 * processResult maps the outcome to a what code: 6 when the owner is cancelled, 1 for flag 1, the
 * flag itself for other flags, and 5 for a null reply.
 */
package com.norsabex.umesdk.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.RequestEncryptor;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.io.ByteArrayInputStream;

import org.apache.http.entity.InputStreamEntity;

final class NetTask {
    final NetRequest owner;
    private Bundle params = null;
    private Context context = null;
    
    /** constructor */
    public NetTask(NetRequest owner, Bundle params) {
        this.owner = owner;
        this.params  = params;
    }
    
    /** Request for data from the server */
    public void execute() {
        if (params == null) {
            Log.e("ConcreteNet.NetRunable", "the parameter is null");
            return;
        }
        
        if (owner.debug) {
            Log.d("ConcreteNet", "__" + params.toString());
        }
        
        String url = params.getString("request_url");
        int requestId = params.getInt("requestid");
        
        try {
            // When either the body or the url is missing, nothing is sent and the handler receives
            // no message.
            if ( (params.getString("json_parameter") != null) && (url != null) ) {
                byte[] jsonByte = RequestEncryptor.encrypt(params.getString("json_parameter")).getBytes("UTF-8");
                ByteArrayInputStream bais = new ByteArrayInputStream(jsonByte);
                
				// A length of -1 marks the length as unknown, and chunked transfer lets the entity
				// be sent without a Content-Length.
				InputStreamEntity ise = new InputStreamEntity(bais, -1);
				ise.setChunked(true);

				url = url+"?encrypt=1";
				if (NorsabexSdk.debug) {
				    Log.e("NetDebug", url);
				}

                // Global.context is set by AbstractActivity's lifecycle methods; if it is null,
                // the exception lands in the catch below.
                context = Global.context.getApplicationContext();
                // send http request
                NetRequest.httpClient.a(context, url, ise, "binary/octet-stream", new NetCallback(this, url, requestId));
            }
        } catch (Exception e) {
            Log.e("ConcreteNet.error", e.toString());
            // An empty, non-null reply with flag 5 takes the last branch of processResult, so the
            // handler gets what 5 with empty response_data and request_url.
            processResult(5, "", "", requestId);
        }
    }
    
    protected final void processResult(int flag, String jsonReturn, String url, int requestId) {
        if (NorsabexSdk.debug) {
            Log.d("ConcreteNet.processNetResult:", "__" + jsonReturn);
        }

        if (NorsabexSdk.debug) {
            Log.d("ConcreteNet.processNetResult:", "__" + jsonReturn);
        }
        
        Message msg = owner.handler.obtainMessage();
        // This first check sends without taking the semaphore; the checks below repeat it while
        // holding the single permit, so a cancelled flag set between the two checks still turns
        // the message into 6.
        if (owner.cancelled) {
            // 此时request已被取消
            msg.what = 6;
            owner.handler.sendMessage(msg);
            return;
        }
        
        if (jsonReturn != null) {
            if (flag == 1) {
                // Requests from send always carry request_type 1, so their reply goes through
                // parseResponse and the handler receives the parsed Bundle with request_url and
                // requestid added.
                if (params.getInt("request_type") == 1) {
                    Bundle reBundle = owner.parseResponse(jsonReturn);
                    reBundle.putString("request_url", url);
                    reBundle.putInt("requestid", requestId);
                    if(owner.debug) Log.d("ConcreteNet.processNetResult:", "jsonReturn__" + reBundle.toString());                    

                    msg.what = 1;
                    msg.setData(reBundle);
                    
                    try {
                        // Get a permit from the semaphore.
                        NetRequest.sendLock.acquire();
                        if (owner.cancelled) {
                            msg.what = 6;
                        }
                        owner.handler.sendMessage(msg);
                    } catch (Exception ex) {
                    } finally {
                        NetRequest.sendLock.release();
                    }
                } else {
                    // Any other request_type gets the raw text under response_data instead of a
                    // parsed Bundle.
                    Bundle result = new Bundle();
                    result.putString("response_data", jsonReturn);
                    result.putInt("requestid", requestId);
                    result.putString("request_url", url);
                    result.putInt("request_type", params.getInt("request_type"));

                    msg.what = 1;
                    msg.setData(result);
                    try {
                        NetRequest.sendLock.acquire();
                        if (owner.cancelled) {
                            msg.what = 6;
                        }
                        owner.handler.sendMessage(msg);
                    } catch (Exception ex) {
                    } finally {
                        NetRequest.sendLock.release();
                    }
                }
            } else {
                // Flags other than 1, such as 4 from NetCallback.b or 5 from execute, are passed
                // through as the what code together with the raw text.
                msg.what = flag;
                Bundle result = new Bundle();
                result.putString("response_data", jsonReturn);
                result.putInt("requestid", requestId);
                result.putString("request_url", url);
                result.putInt("request_type", params.getInt("request_type"));
                msg.setData(result);
                
                try {
                    NetRequest.sendLock.acquire();
                    if (owner.cancelled) {
                        msg.what = 6;
                    }
                    owner.handler.sendMessage(msg);
                } catch (Exception ex) {
                } finally {
                    NetRequest.sendLock.release();;
                }
            }
        } else {
            Log.d("ConcreteNet.nethandler", "return data is null");
            msg.what = 5;
            Bundle bundle = new Bundle();
            // Takes the id from the owner rather than from the parameter Bundle, so it is the id
            // of the most recent send on that NetRequest.
            bundle.putInt("requestid", owner.requestId);
            msg.setData(bundle);
            
            try {
                // Get a permit from the semaphore.
                NetRequest.sendLock.acquire();
                if (owner.cancelled) {
                    msg.what = 6;
                }
                owner.handler.sendMessage(msg);
            } catch (Exception ex) {
            } finally {
                NetRequest.sendLock.release();
            }
        }       
        
    }
}
