/*
 * Carries the server's answer to a login-recording request, mapped by Gson from the annotated
 * keys: the ongoing login, its session and the kind of result.
 */
package com.aldevia.main.models.mobilelogin;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.RecordLoginResultType;

public class RecordLoginResult
{
    @SerializedName("OngoingLogin")
    private Login ongoingLogin;

    @SerializedName("OngoingSession")
    private LoginSession ongoingSession;

    @SerializedName("ResultType")
    private RecordLoginResultType resultType;


    public Login getOngoingLogin()
    {
        return ongoingLogin;
    }

    public void setOngoingLogin(Login ongoingLogin)
    {
        this.ongoingLogin = ongoingLogin;
    }

    public LoginSession getOngoingSession()
    {
        return ongoingSession;
    }

    public void setOngoingSession(LoginSession ongoingSession)
    {
        this.ongoingSession = ongoingSession;
    }

    public RecordLoginResultType getResultType()
    {
        return resultType;
    }

    /**
     * Turns a raw numeric code into the enum through RecordLoginResultType.getRecordLoginResult,
     * for callers that hold the code; the overload below stores an enum directly.
     */
    public void setResultType(int code)
    {
        this.resultType = RecordLoginResultType.getRecordLoginResult(code);
    }

    public void setResultType(RecordLoginResultType type)
    {
        this.resultType = type;
    }
}
