/*
 * Fixed web page addresses the app opens for contact, terms of use, privacy and live-on-demand
 * help.
 */
package com.aldevia.main.consts;

/**
 * Contains all websites redirects
 */
public interface WebRedirectConstants {
    String CONTACT = "https://www.courtvideo.example/contact/";
    String TERMS_OF_USAGE = "https://www.courtvideo.example/terms-of-use/";
    String PRIVACY_POLICIES = "https://www.courtvideo.example/privacy/";
    String LIVE_ON_DEMAND_FAQ = "https://www.courtvideo.example/help-and-support/live-on-demand-faq/";
}
