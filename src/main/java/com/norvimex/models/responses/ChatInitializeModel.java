/*
 * Holds one rabbitmq_queue string. Only the implicit default constructor exists, so the value
 * stays null until setRabbitmqQueue is called.
 */
package com.norvimex.models.responses;

public class ChatInitializeModel{
    private String rabbitmq_queue;

    public String getRabbitmqQueue(){
        return rabbitmq_queue;
    }

    public void setRabbitmqQueue(String rabbitmq_queue){
        this.rabbitmq_queue = rabbitmq_queue;
    }

    @Override
    public String toString(){
        return "ChatInitializeModel{" +
                "rabbitmq_queue = '" + rabbitmq_queue + '\'' +
                "}";
    }
}
