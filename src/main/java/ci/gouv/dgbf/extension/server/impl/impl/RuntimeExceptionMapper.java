/*
 * Turns uncaught RuntimeExceptions into HTTP 500 responses that carry the exception message, or a
 * fixed French text when an SQL integrity constraint violation is in its cause chain.
 */
package ci.gouv.dgbf.extension.server.impl.impl;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import java.sql.SQLIntegrityConstraintViolationException;

@Provider
public class RuntimeExceptionMapper implements ExceptionMapper<RuntimeException> {

    @Override
    public Response toResponse(RuntimeException exception) {
    	String message = null;
    	// Checks only causes, never the top exception itself.
    	for(Throwable index = exception;index.getCause()!=null;index = index.getCause())
    		if(index.getCause() instanceof SQLIntegrityConstraintViolationException) {
    			message = "Erreur sur un champ obligatoire";
    			break;
    		}
    	if(message == null)
			message = exception.getMessage();
        return Response.serverError().entity(message).build();
    }

}
