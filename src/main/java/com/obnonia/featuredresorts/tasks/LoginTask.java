/*
 * Logs in with the fixed credentials in WebServiceUtils and, on success, stores the customer id in
 * WebServiceUtils.CUSTID.
 */
package com.obnonia.featuredresorts.tasks;

import android.os.AsyncTask;

import com.obnonia.featuredresorts.types.LoginResult;
import com.obnonia.featuredresorts.utils.WebServiceUtils;

public class LoginTask extends AsyncTask<Integer, Integer, Integer> implements TaskCanceler { 	
	
	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		try {
			// Returns 1 only when the result is non-null and validated. A null result, failed
			// validation or any exception gives 0.
			LoginResult loginResult = WebServiceUtils.login(WebServiceUtils.USERNAME, WebServiceUtils.PASSWORD);	
			if(loginResult==null){
				return 0; //The return type of doInBackground() is Integer
			}else if(!loginResult.isValidation()){
				return 0;
			}else{
				WebServiceUtils.CUSTID = loginResult.getUserInfo().getCust_id();
				System.out.println(loginResult);
				return 1;
			}
		} catch (Exception e) {
			System.out.println("login fail");
			return 0;
		}
	}
}
