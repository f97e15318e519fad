/*
 * Wraps a JSON "items" list of users, each with a name, a user type and the sessions they own.
 * getNameToDisplay builds a display name from the first and last names.
 */
package com.aldevia.main.models.session;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.interfaces.ISimpleName;

import java.util.List;

public class UsersDumpInfo {
	@SerializedName("items")
	private List<UserDump> users;
	public List<UserDump> getUsers(){
		return users;
	}

	public class UserDump  implements ISimpleName {
		@SerializedName("firstName")
		private String firstName;
		public String getFirstName(){
			return firstName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		@SerializedName("lastName")
		private String lastName;
		public String getLastName(){
			return lastName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		@SerializedName("userId")
		private long userId;
		public long getUserId(){
			return userId;
		}

		@SerializedName("userType")
		private UserType userType;
		public UserType getUserType(){
			return userType;
		}

		@SerializedName("ownedSessions")
		private List<OwnedSessions> ownedSessions;
		public List<OwnedSessions> getOwnedSessions(){
			return ownedSessions;
		}

		@Override
		public String getNameToDisplay() {
			// Treats a null or empty part as "", and always keeps the space between the parts. For
			// example, first name "Ann" with no last name gives "Ann ", and with both missing the
			// result is " ".
			return (TextUtils.isEmpty(getFirstName()) ? "" : getFirstName()) + " " + (TextUtils.isEmpty(getLastName()) ? "" : getLastName());
		}
	}

	public class OwnedSessions{
		@SerializedName("sessionUserIndex")
		private long sessionUserIndex;

		/**
		 * Stores the JSON key sessionName as customSessionName.
		 */
		@SerializedName("sessionName")
		private String customSessionName;
		public String getCustomSessionName(){
			return customSessionName;
		}

		@SerializedName("sessionId")
		private long sessionId;
		public long getSessionId(){
			return sessionId;
		}
	}
}
