// Stand-in for the AWS Mobile SDK Lambda invoker, which no registry serves: thrown when a Lambda
// function cannot be answered.
package com.amazonaws.mobileconnectors.lambdainvoker;

public class LambdaFunctionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LambdaFunctionException(String message) {
        super(message);
    }

    public LambdaFunctionException(String message, Throwable cause) {
        super(message, cause);
    }
}
