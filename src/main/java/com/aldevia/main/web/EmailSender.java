/*
 * Composes the text of two account emails and hands each to RequestPerformer.sendEmail with a
 * subject and the recipient, passing the listener on unchanged.
 */
package com.aldevia.main.web;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserRights;

/**
 * Sends the account emails through the service's mail endpoint.
 */
public class EmailSender {

    public static void sendWelcomeEmail(String email, String password, RequestListener listener) {
        String body = "Welcome!\n\nYour account has been created.\n\nEmail: " + email;
        RequestPerformer.sendEmail(email, "Welcome", body, listener);
    }

    public static void sendParentalEmail(SportType sport, String userName, UserRights userRights, String parentalEmail, RequestListener listener) {
        // The age shown is 13 for UserAllParental and 18 for any other right. A null sport leaves
        // out the "to play" part, e.g. "<userName> has joined and, being under 18, needs your
        // permission."
        String body = userName + " has joined" + (sport == null ? "" : " to play " + sport.getName())
                + " and, being under " + (userRights == UserRights.UserAllParental ? 13 : 18) + ", needs your permission."
                + "\n\nPlease confirm the account of " + userName + ".";
        RequestPerformer.sendEmail(parentalEmail, "Parental permission for " + userName, body, listener);
    }
}
