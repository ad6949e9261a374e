/*
 * Turns the listed exceptions from any controller into an APIResult whose state repeats the 400
 * status. Check failures give each violated constraint's message, joined by "; ". Any other listed
 * exception passes on its own message, such as Unknown field: colour.
 */
package com.lc.ibps.appcenter.provider;

import com.lc.ibps.cloud.entity.APIResult;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.core.convert.ConversionException;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers a request that fails a check, or names a field or relation that a query lacks, with HTTP
 * 400 and the reason in the message.
 */
@RestControllerAdvice
public class CenterExceptionHandler {

	@ExceptionHandler({ ConstraintViolationException.class, MethodArgumentNotValidException.class,
			IllegalArgumentException.class, ConversionException.class })
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	public APIResult<Void> mistake(Exception e) {
		APIResult<Void> result = new APIResult<>();
		result.setState(HttpStatus.BAD_REQUEST.value());
		// These come from checks on method parameters; a blank id, for example, gives id must not
		// be blank.
		if (e instanceof ConstraintViolationException violation) {
			result.setMessage(violation.getConstraintViolations().stream().map(ConstraintViolation::getMessage).collect(Collectors.joining("; ")));
		} else if (e instanceof MethodArgumentNotValidException invalid) {
			// These come from a checked request body, with one default message for each field
			// error.
			result.setMessage(invalid.getAllErrors().stream().map(DefaultMessageSourceResolvable::getDefaultMessage).collect(Collectors.joining("; ")));
		} else {
			// IllegalArgumentException from the helper names the unknown field or relation, or the
			// text that is not JSON.
			result.setMessage(e.getMessage());
		}
		return result;
	}
}
