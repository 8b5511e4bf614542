package ci.gouv.dgbf.extension.server.impl;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;

import java.net.URI;
import java.sql.SQLIntegrityConstraintViolationException;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Example: Jersey plays the JAX-RS runtime that loads this library; it finds this resource and the
 * exception mapper by scanning the package.
 */
@Path("persons")
public class Example {

	@GET
	public String get(@QueryParam("name") String name,@QueryParam("age") Integer age) {
		// Both checks run before anything is thrown, so one request reports every failure at once.
		new Messages().addIfBlank(name, "name is required").addIfGreaterThan(age, 150, "age must not exceed 150")
			.throwRuntimeExceptionIfListNotEmpty();
		// A null age gets here because addIfGreaterThan adds nothing for null.
		if(age == null)
			// Stands for a database refusing a missing NOT NULL column.
			throw new RuntimeException(new SQLIntegrityConstraintViolationException("age cannot be null"));
		return "Person " + name + ", aged " + age;
	}

	public static void main(String[] arguments) {
		JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:8080/"), new ResourceConfig().packages("ci.gouv.dgbf.extension.server.impl"));
	}

}
