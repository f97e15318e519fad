// Stand-in for the Branch deep-link SDK (needs its servers): the properties of a link.
package io.branch.referral;

public class LinkProperties {
}
