// Stand-in for the AWS Mobile SDK Lambda invoker, which no registry serves: marks an interface
// method as a Lambda function; with no functionName the method's own name is used.
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {

    String functionName() default "";
}
