/*
 * Holds a token response that Gson fills from JSON, each field from the key named in its
 * annotation. There are only getters, so values come solely from deserialization.
 */
package com.aldevia.main.models.json.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The class keeps the user token.
 */
public class UserToken {
	
	@SerializedName("accessToken")
	private String accessToken;
	
	@SerializedName("tokenType")
	private String tokenType;
	
	/**
	 * Gson parses this into a Date, so the text formats it accepts depend on how the Gson instance
	 * that reads the response is configured.
	 */
	@SerializedName("expiresAtUtc")
	private Date expiresAtUtc;
	
	@SerializedName("tokenAccountType")
	private String tokenAccountType;

	public String getAccessToken(){    	
    	return accessToken;
    }
	
	public String getTokenType(){    	
    	return tokenType;
    }
	
	public Date getExpiresAtUtc(){    	
    	return expiresAtUtc;
    }
	
	public String getTokenAccountType(){    	
    	return tokenAccountType;
    }

}
