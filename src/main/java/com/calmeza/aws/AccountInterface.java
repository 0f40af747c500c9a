/*
 * Remote Lambda call sending an AccountInfo and returning the function's string reply.
 */
package com.calmeza.aws;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;

public interface AccountInterface {
    @LambdaFunction
    public String JoyStarCommitAccount(AccountInfo info);
}
