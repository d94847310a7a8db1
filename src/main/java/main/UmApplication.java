package main;

public class UmApplication {
}
