/*
 * Declares an interface in this package with no members.
 */
package ci.gouv.dgbf.extension.server.impl;

public interface Configuration {

}
