/*
 * Empty response type; the interactors create one as a placeholder when a reply list is empty.
 */
package cc.norvaria.mvp.module.login.entity;

public class ResponseBean {
}
